/*
 * Collects list items into an a0_2 interval list. The constructor runs the content builder on this
 * object, and each q or p call appends one f entry covering count items.
 */
package B;

import D.a0_2;

import kotlin.jvm.functions.Function1;

public final class j_2 extends D.m_2 {
    public j_2(Function1 content) {
        content.invoke(this);
    }
    /**
     * Field initialisers run before the constructor body, so b already exists when content calls q
     * or p.
     */
    public final a0_2 b = new a0_2(0, false);
    @Override
    public final a0_2 k() { return this.b; }
    public final void q(int count, Function1 key, h0.q_2 itemContent) {
        f item = new f(null, key, itemContent);
        this.b.a(count, item);
    }
    // adds a single item wrapping the given content
    public static void p(j_2 builder, h0.q_2 composable) {
        builder.getClass();
        h key = new h(0);
        i_2 wrapped = new i_2(composable, 0);
        h0.q_2 itemContent = new h0.q_2(-857469575, wrapped, true);
        f keyed = new f(null, key, itemContent);
        builder.b.a(1, keyed);
    }
}
