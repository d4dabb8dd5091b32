/*
 * Declares a single accessor, a(), that yields a B7.c_2 value.
 */
package A7;

import B7.c_2;

public interface a_2 {
    c_2 a();
}
