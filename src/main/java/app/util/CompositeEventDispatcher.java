/*
 * Forwards each event to every dispatcher in a list seeded with one ListenerAdapter; the list is
 * public, so more can be added.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeEventDispatcher implements EventDispatcher {
    public final ArrayList listeners = new ArrayList();

    public CompositeEventDispatcher(Context context, MlKitLoggingOptions mlKitLoggingOptions) {
        this.listeners.add(new ListenerAdapter(context, mlKitLoggingOptions));
    }

    @Override
    public final void dispatch(P.q_2 event) {
        // Runs in list order; one listener throwing stops the rest.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((EventDispatcher) it.next()).dispatch(event);
        }
    }
}
