/*
 * Holds one shared sentinel instance that AtomicLazy compares by identity to mean no value yet.
 */
package app.lazy;

public final class Uninitialized
{
    public static final Uninitialized UNINITIALIZED;
    
    static {
        UNINITIALIZED = new Uninitialized();
    }
}
