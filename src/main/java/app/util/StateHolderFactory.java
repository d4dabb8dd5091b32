/*
 * Builds a j7.j_2 whose q field holds a coroutine created from the instance and init.
 */
package app.util;

import kotlin.jvm.functions.Function2;

public abstract class StateHolderFactory {
    public static j7.j_2 createStateHolder(Function2 init) {
        j7.j_2 instance = new j7.j_2();
        instance.q = CoroutineFactory.create(instance, instance, init);
        return instance;
    }
}
