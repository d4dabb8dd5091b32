/*
 * Takes a boxed index, reads that element from the captured list and returns null, whatever
 * classId is.
 */
package app.formula.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexLambda implements Function1 {
    public final int classId;
    public final List list;

    /**
     * i becomes classId, but all eight branches behave alike, so its value never changes the
     * outcome.
     */
    public ListIndexLambda(int i, List list) {
        this.classId = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        // Any Number is accepted and truncated by intValue, e.g. 2.9 becomes 2. List.get then
        // throws IndexOutOfBoundsException for an index outside the list.
        int index = ((Number) obj).intValue();
        switch (i) {
            case 0:
                this.list.get(index);
                return null;
            case 1:
                this.list.get(index);
                return null;
            case 2:
                this.list.get(index);
                return null;
            case 3:
                this.list.get(index);
                return null;
            case 4:
                this.list.get(index);
                return null;
            case 5:
                this.list.get(index);
                return null;
            case 6:
                this.list.get(index);
                return null;
            default:
                this.list.get(index);
                return null;
        }
    }
}
