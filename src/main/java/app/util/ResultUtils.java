/*
 * Helpers that gather attribute sets into one HashSet, and that hand an O3.j_2 either the result
 * object or an exception built from a failed Status.
 */
package app.util;

import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Iterator;

public abstract class ResultUtils {
    public static final HashSet unionOfSets(Iterable nullableSets) {
        HashSet result = new HashSet();
        Iterator iterator = nullableSets.iterator();
        while (iterator.hasNext()) {
            R6.o_2 attr = (R6.o_2) iterator.next();
            Iterable attrSet = (Iterable) attr.g();
            // One null attribute set makes the whole result null, even after earlier sets were
            // gathered; an empty input gives an empty set.
            if (attrSet == null) {
                return null;
            }
            J5.v_2.p(result, attrSet);
        }
        return result;
    }

    public static void completeWithStatus(Status status, Object object, O3.j_2 tcs) {
        // A non-positive status code means success
        if (status.o <= 0) {
            tcs.a.i(object);
            return;
        }
        Exception exception;
        // The exception class depends on whether status.q is set; either one receives the whole
        // status.
        if (status.q != null) {
            exception = new q3.l_2(status);
        } else {
            exception = new q3.e_2(status);
        }
        tcs.a(exception);
    }
}
