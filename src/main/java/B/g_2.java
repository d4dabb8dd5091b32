/*
 * Abstract base for one-argument functions; it adds no members of its own.
 */
package B;

import kotlin.jvm.functions.Function1;

public abstract class g_2 implements Function1 {
}
