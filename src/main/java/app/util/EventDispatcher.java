/*
 * Callback contract for receiving one P.q_2 event per dispatch call.
 */
package app.util;

public interface EventDispatcher {

    void dispatch(P.q_2 event);
}
