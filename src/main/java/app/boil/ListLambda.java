/*
 * Two-argument function that renders one boiling-point row for the stored list and index, using
 * the composer it receives and a changed value derived from the stored one.
 */
package app.boil;

import app.util.BoilingComponents;

import Z.h;
import Z.r_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final List items;
    public final int index;
    public final int changed;

    public ListLambda(final int index, final int changed, final List list) {
        this.items = list;
        this.index = index;
        this.changed = changed;
    }

    public final Object invoke(final Object obj, final Object obj2) {
        final r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        final int changed = this.changed;
        // The low bit is forced on before the value goes to h.B, so a stored changed of 4 becomes
        // 5.
        final int updated = h.B(changed | 0x1);
        BoilingComponents.BoilingPointRow(this.items, this.index, composer, updated);
        return Unit.INSTANCE;
    }
}
