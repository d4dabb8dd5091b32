/*
 * Serializable supplier that caches its result. The first get runs the delegate under a lock and
 * caches the result, and later calls return the cache. The delegate is kept after the first call.
 * Because the flag and cache are transient, a deserialized copy starts with initialized false and
 * computes the value again.
 */
package app.util.functional;

import com.google.android.gms.internal.measurement.u2_2;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
  public final u2_2 delegate;
  public transient volatile boolean initialized;
  public transient Object value;

  public MemoizingSupplier(u2_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          // If the delegate throws, initialized stays false, so the next call runs it again.
          Object t = delegate.get();
          value = t;
          initialized = true;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public String toString() {
    Object obj;
    // Before the first get, toString prints the delegate. After it, toString prints the cached
    // value, for example "Suppliers.memoize(<supplier that returned 5>)".
    if (initialized) {
      String valueString = String.valueOf(value);
      StringBuilder returned = new StringBuilder(valueString.length() + 25);
      returned.append("<supplier that returned ");
      returned.append(valueString);
      returned.append(">");
      obj = returned.toString();
    } else {
      obj = delegate;
    }
    String objString = String.valueOf(obj);
    // 19 is the length of "Suppliers.memoize(" plus ")". The inner builder's 25 covers the fixed
    // text around the value.
    StringBuilder builder = new StringBuilder(objString.length() + 19);
    builder.append("Suppliers.memoize(");
    builder.append(objString);
    builder.append(")");
    return builder.toString();
  }
}
