/*
 * A NullPointerException subtype that only forwards its message to the superclass constructor.
 */
package app.lazy;

public final class NullValueException extends NullPointerException {
    public NullValueException(final String s) {
        super(s);
    }
}
