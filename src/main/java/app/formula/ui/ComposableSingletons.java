package app.formula.ui;

import h0.q_2;

public abstract class ComposableSingletons {
    /**
     * Created once when the class loads and shared by every use.
     */
    public static final q_2 cachedLambda;

    static {
        // Shared composable lambda for the item content
        ItemContentLambda instance = ItemContentLambda.INSTANCE;
        cachedLambda = new q_2(-917599230, instance, false);
    }
}
