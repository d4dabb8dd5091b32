/*
 * Pairs the key function returned by b() with item content kept in field b, which k_2 case 0
 * invokes; getKey() yields null.
 */
package B;

import kotlin.jvm.functions.Function1;

public final class f implements D.s_2 {
    public f(g_2 owner, Function1 keyFactory, h0.q_2 itemContent) {
        this.a = keyFactory;
        this.b = itemContent;
    }
    public final Function1 a;
    public final h0.q_2 b;
    @Override
    public final Function1 getKey() { return null; }
    @Override
    public final Function1 b() { return this.a; }
}
