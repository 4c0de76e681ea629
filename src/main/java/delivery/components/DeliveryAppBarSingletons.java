/*
 * Builds the ComposableLambdaImpl wrappers around the two app bar icon singletons once, during
 * class initialization, and exposes the arrow-icon wrapper as appBarTitleContent.
 */
package delivery.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DeliveryAppBarSingletons {
    public static final ComposableLambdaImpl appBarTitleContent;

    static {
        AppBarTitleLambda titleLambda = AppBarTitleLambda.INSTANCE;
        // This lambda is built but not stored anywhere.
        new ComposableLambdaImpl(-1987754877, false, titleLambda);
        AppBarActionsLambda actionsLambda = AppBarActionsLambda.INSTANCE;
        // Key -1616973754 matches the trace key used inside AppBarActionsLambda.
        appBarTitleContent = new ComposableLambdaImpl(-1616973754, false, actionsLambda);
    }
}
