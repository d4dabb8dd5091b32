/*
 * Optional that always holds a value: isPresent always returns true and get returns the stored
 * object. Equality and hashing go to that value, so it must be non-null or equals and hashCode
 * throw NullPointerException.
 */
package app.util.functional;

public final class PresentOptional extends Optional {
  public final Object value;

  public PresentOptional(Object value) {
    this.value = value;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public Object get() {
    return value;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof PresentOptional) {
      PresentOptional other = (PresentOptional) object;
      return this.value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is the value's own hash offset by a fixed constant.
    return 1502476572 + this.value.hashCode();
  }

  @Override
  public String toString() {
    String valueString = String.valueOf(this.value);
    return new StringBuilder(valueString.length() + 13).append("Optional.of(").append(valueString).append(")").toString();
  }
}
