/*
 * Computes a value once from the stored Function0 and caches it without locks. getValue returns p
 * unless it still holds the Uninitialized sentinel. Otherwise it runs initializer and installs the
 * result with VALUE_UPDATER's compareAndSet, so racing threads may each run the function yet all
 * return the single winning value. a() and toString read p without forcing the computation.
 */
package app.lazy;

import I5.g_2;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class AtomicLazy implements g_2, Serializable {
    public volatile Function0<?> initializer;
    // Named "p" because VALUE_UPDATER looks the field up by that name
    public volatile Object p = Uninitialized.UNINITIALIZED;
    public static final AtomicReferenceFieldUpdater<AtomicLazy, Object> VALUE_UPDATER;
    
    static {
        VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "p");
    }
    
    @Override
    public final boolean a() {
        return this.p != Uninitialized.UNINITIALIZED;
    }
    
    @Override
    public final Object getValue() {
        Object value = this.p;
        if (value != Uninitialized.UNINITIALIZED) {
            return value;
        }
        final Function0<?> initializer = this.initializer;
        if (initializer != null) {
            final Object invoke = initializer.invoke();
            final AtomicReferenceFieldUpdater<AtomicLazy, Object> value_UPDATER = AtomicLazy.VALUE_UPDATER;
            // Only the first computed value is published; later ones are discarded
            while (!value_UPDATER.compareAndSet(this, Uninitialized.UNINITIALIZED, invoke)) {
                if (value_UPDATER.get(this) != Uninitialized.UNINITIALIZED) {
                    return this.p;
                }
            }
            // Cleared only after the winning compareAndSet, so a thread that sees null here has p
            // already published.
            this.initializer = null;
            return invoke;
        }
        // If initializer was never set, this returns the sentinel itself.
        return this.p;
    }
    
    @Override
    public final String toString() {
        if (this.a()) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
