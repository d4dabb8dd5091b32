/*
 * Maps an integer id to a default-value factory. invoke switches on id and returns, depending on
 * the case, a new object, a shared static value, a Boolean, null or Unit, or throws when the id
 * has no usable default. Several branches read a static field into an unused local before
 * returning.
 */
package B;

import R.T;
import R.u0_2;

import V.K_2;
import V.M_2;
import V.S;
import V.o0_2;

import Z.T0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import n7.L_2;

import okhttp3.OkHttpClient;

import v0.P_2;

/**
 * id selects which default value to build. Most cases return a new object on every call.
 */
public final class E_2 implements Function0 {
    public E_2(int id) {
        this.id = id;
    }
    public final int id;
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: return new D_2(0, 0);
            case 1: return new C.A_2(0, 0);
            case 2: return new P_2(v0.z_2.c(1308617531));
            case 3: {
                // the read only triggers the holder's static initialisation
                T0_2 ignored = G.l_2.a;
                return null;
            }
            case 4: {
                // As in case 3, the read is kept for its side effect and the case yields null.
                Z.A_2 ignored = N.g_2.a;
                return null;
            }
            case 5: return new j5.i_2();
            case 6: {
                // Case 6 touches L_2.a, then returns the shared u7.d_2.q.
                u7.e_2 ignored = L_2.a;
                return u7.d_2.q;
            }
            case 7: {
                Z.A_2 ignored = T.a;
                return null;
            }
            case 8: return u0_2.b;
            case 9: return new OkHttpClient.Builder().build();
            // Ids 10, 11 and 12 all yield the same Unit.INSTANCE.
            case 10: return Unit.INSTANCE;

            case 11: return Unit.INSTANCE;

            case 12: return Unit.INSTANCE;

            // Every long argument here is zero; the result comes entirely from V.i_2.c.
            case 13: return V.i_2.c(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 14: {
                // Cases 14 and 15 yield TRUE and case 17 yields FALSE, each after its static read.
                T0_2 ignored = V.i_2.a;
                return Boolean.TRUE;
            }
            case 15: {
                M0.l_2 ignored = V.F_2.a;
                return Boolean.TRUE;
            }
            case 16: return new l1.f(48);
            case 17: {
                T0_2 ignored = V.G_2.a;
                return Boolean.FALSE;
            }
            case 18: return K_2.a;
            case 19: return new M_2();
            case 20: return new S();
            case 21: return new l1.f(0);
            case 22: return Y.s_2.a;
            case 23: return new o0_2(null, 32767);
            // Reaching this id means no value was provided for the local, so it fails at once with
            // IllegalStateException.
            case 24: throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");

            case 25: {
                X4.h config = new X4.h((byte) 0, 0);
                Class logClass;
                // android.util.Log is only used when it is on the classpath
                try {
                    logClass = Class.forName("android.util.Log");
                } catch (ClassNotFoundException e) {
                    // Without android.util.Log the result wraps only the config.
                    return new X4.r_2(config);
                }
                // The Log class is wrapped with config only when O7.d_2.b().a() is a Q7.c_2;
                // otherwise the config-only result is used as above.
                return !(O7.d_2.b().a() instanceof Q7.c_2) ? new X4.r_2(config) : new X4.r_2(new U6.c_2(logClass, config));
            }
            // Z.s_2.b receives the message, then E3.i_2 is thrown, so this id never returns.
            case 26: Z.s_2.b("Unexpected call to default provider"); throw new E3.i_2(0);

            case 27: return new LinkedHashMap();

            // nextInt(2147418112) gives 0 to 2147418111; adding 65536 shifts this to 65536 through
            // 2147483647, so the sum cannot overflow.
            case 28: return X5.d_2.o.d().nextInt(2147418112) + 65536;

            // Any id above 28, or any negative id, yields a new ArrayList.
            default: return new ArrayList();
        }
    }
}
