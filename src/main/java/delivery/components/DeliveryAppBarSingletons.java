package delivery.components;

import L0.b_2;

/**
 * Holds composable lambdas created once at class load so recompositions reuse the same instances.
 */
public final class DeliveryAppBarSingletons {
    public static final b_2 appBarTitleContent;

    static {
        AppBarTitleLambda titleLambda = AppBarTitleLambda.INSTANCE;
        // This lambda is built but not stored anywhere.
        new b_2(-1987754877, titleLambda, false);
        AppBarActionsLambda actionsLambda = AppBarActionsLambda.INSTANCE;
        // The key passed here must match the key this lambda reports when traced.
        appBarTitleContent = new b_2(-1616973754, actionsLambda, false);
    }
}
