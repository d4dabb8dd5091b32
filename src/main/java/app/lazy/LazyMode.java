/*
 * Lists three mode constants, SYNCHRONIZED, PUBLICATION and NONE, with no extra state.
 */
package app.lazy;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;
}
