/*
 * Holds three shared composable wrappers, built once when the class loads, around stateless
 * lambdas: a loading box, a cross icon and a left-arrow icon.
 */
package subscription.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SubscriptionScreenSingletons {
    /**
     * Each wrapper uses the same key its wrapped lambda passes to traceEventStart.
     */
    public static final ComposableLambdaImpl topLambda = new ComposableLambdaImpl(-941818469, false, SubscriptionScreenTopLambda.INSTANCE);
    public static final ComposableLambdaImpl previewLambda = new ComposableLambdaImpl(-1067626378, false, SubscriptionScreenPreviewLambda.INSTANCE);
    public static final ComposableLambdaImpl emptyLambda = new ComposableLambdaImpl(-1510215413, false, SubscriptionScreenErrorLambda.INSTANCE);
}
