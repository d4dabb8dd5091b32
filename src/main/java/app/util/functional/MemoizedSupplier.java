/*
 * Computes a value once from a delegate supplier and returns the cached result after that.
 * Double-checked locking makes concurrent first calls run the delegate only once. The delegate is
 * dropped after the first call, and toString reads that null to tell the computed state.
 */
package app.util.functional;

import com.google.android.gms.internal.measurement.u2_2;

import java.util.Objects;

public final class MemoizedSupplier implements Supplier {
  /**
   * Must be set before the first get; it becomes null once the value is computed.
   */
  public volatile u2_2 delegate;
  public volatile boolean initialized;
  public Object value;

  @Override
  public Object get() {
    // Writing the volatile initialized flag after value makes the plain value field visible to any
    // thread that later reads initialized as true.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          Supplier supplier = this.delegate;
          // A missing delegate throws NullPointerException here, before initialized is set, so a
          // later call tries again.
          Objects.requireNonNull(supplier);
          Object t = supplier.get();
          value = t;
          initialized = true;
          delegate = null;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public String toString() {
    Object obj = this.delegate;
    // A null delegate means the value is already computed, so the cached value is shown instead.
    if (obj == null) {
      String valueString = String.valueOf(value);
      StringBuilder returned = new StringBuilder(valueString.length() + 25);
      returned.append("<supplier that returned ");
      returned.append(valueString);
      returned.append(">");
      obj = returned.toString();
    }
    String objString = String.valueOf(obj);
    StringBuilder builder = new StringBuilder(objString.length() + 19);
    builder.append("Suppliers.memoize(");
    builder.append(objString);
    builder.append(")");
    return builder.toString();
  }
}
