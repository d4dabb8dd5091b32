package B;

import F3.u3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that moves the host to item index with offset 0; every call to create builds a fresh
 * copy carrying the same index.
 */
public final class C_2 extends O5.i_2 implements Function2 {
    public final D_2 host;
    public final int index;

    public C_2(D_2 host, int index, M5.c_2 c) {
        this.host = host;
        this.index = index;
        super(2, c);
    }

    @Override
    public final M5.c_2 create(Object o, M5.c_2 c) {
        return new C_2(this.host, this.index, c);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Fresh instance per call, so state from a previous run never leaks in.
        return ((C_2) this.create(a, (M5.c_2) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u3_2.c(obj);
        x_2 state = host.e;
        int e = state.b.e();
        // The delegate is reset only if the target differs from the current position. Jumping to
        // the item already shown at offset 0 keeps it.
        if (e != index || state.c.e() != 0) {
            D.w delegate = host.n;
            delegate.d();
            delegate.b = null;
        }
        // The target is applied only after the delegate reset, and then e is cleared.
        state.a(index, 0);
        state.e = null;
        O0.G_2 g = host.k;
        // g may be absent before first layout, so it is only notified when set.
        if (g != null) {
            g.k();
        }
        return Unit.INSTANCE;
    }
}
