/*
 * Declares three severity constants, WARNING, ERROR and HIDDEN, in that ordinal order.
 */
package app.lazy;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;
}
