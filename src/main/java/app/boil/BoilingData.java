/*
 * Immutable value holding an entry's name, temperature text and integer color, with equality and
 * hashing over all three fields.
 */
package app.boil;

/** Name, temperature text and color of a boiling entry. */
public final class BoilingData {
    public final String name;
    public final String temperature;
    public final int color;

    /**
     * Arguments come in the order name, color, temperature, which differs from the field order.
     */
    public BoilingData(String name, int color, String temperature) {
        this.name = name;
        this.temperature = temperature;
        this.color = color;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BoilingData) {
                BoilingData other = (BoilingData) o;
                // Both name and temperature must be non-null, or equals and hashCode throw
                // NullPointerException.
                if (name.equals(other.name) && temperature.equals(other.temperature) && color == other.color) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (name * 31 + temperature) * 31 + color; for example, hashes 1 and 2 with
        // color 3 give (2 + 31) * 31 + 3 = 1026.
        int result = name.hashCode() * 31;
        int combined = (temperature.hashCode() + result) * 31;
        return Integer.hashCode(color) + combined;
    }

    @Override
    public final String toString() {
        return "BoilingData(name=" + name + ", temp=" + temperature + ", color=" + color + ")";
    }
}
