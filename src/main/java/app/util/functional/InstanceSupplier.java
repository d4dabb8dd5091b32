/*
 * Supplier that always returns the object it was built with. It has value-based equality, hashing
 * and a readable toString.
 */
package app.util.functional;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Supplier, Serializable {
  public final Object value;

  public InstanceSupplier(Object value) {
    this.value = value;
  }

  @Override
  public Object get() {
    return value;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof InstanceSupplier) {
      InstanceSupplier that = (InstanceSupplier) obj;
      // The comparison handles null: two suppliers holding null are equal, and equals is never
      // called on a null value.
      return value == that.value || (value != null && value.equals(that.value));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode over a one-element array gives 31 plus the value's hash, so a null value
    // hashes to 31.
    return Arrays.hashCode(new Object[] {value});
  }

  @Override
  public String toString() {
    String valueString = String.valueOf(value);
    // The capacity 22 is the length of "Suppliers.ofInstance(" plus ")".
    StringBuilder builder = new StringBuilder(valueString.length() + 22);
    builder.append("Suppliers.ofInstance(");
    builder.append(valueString);
    builder.append(")");
    return builder.toString();
  }
}
