/*
 * Function2 that draws a section header from a stored text, colour and flag word, using the
 * composer from its first argument.
 */
package app.screens;

import app.util.AboutScreenKt;

import Z.h;
import Z.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamContent implements Function2
{
    public final long color;
    public final int flags;
    public final String text;
    
    public ParamContent(final int flags, final String text, final long color) {
        this.color = color;
        this.text = text;
        this.flags = flags;
    }
    
    public Object invoke(final Object o, final Object o2) {
        final r_2 composer = (r_2)o;
        ((Number)o2).intValue();
        // The lowest bit is forced on before h.B: flags 4 becomes 5, and flags 5 stays 5.
        AboutScreenKt.SectionHeader(h.B(this.flags | 0x1), this.color, composer, this.text);
        return Unit.INSTANCE;
    }
}
