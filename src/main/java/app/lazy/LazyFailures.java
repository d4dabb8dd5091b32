/*
 * Returns the Throwable held in field o of an l_2 argument, and null for anything else, including
 * null.
 */
package app.lazy;

import I5.l_2;

import java.io.Serializable;

public abstract class LazyFailures implements Serializable {
    public static final Throwable failureOf(Object exception) {
        if (exception instanceof l_2) {
            exception = ((l_2)exception).o;
        }
        else {
            exception = null;
        }
        return (Throwable)exception;
    }
}
