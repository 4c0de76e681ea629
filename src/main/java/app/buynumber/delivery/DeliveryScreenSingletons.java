/*
 * Creates three static composable lambdas once, each wrapping a singleton Function2 under a fixed
 * key with tracking turned off. Callers therefore reuse the same instances instead of allocating
 * new lambdas on every composition.
 */
package app.buynumber.delivery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DeliveryScreenSingletons {
    public static final ComposableLambda PreviewScaffoldLambda = new ComposableLambdaImpl(-1361088669, false, PreviewScaffoldLambdaImpl.INSTANCE);
    public static final ComposableLambda PreviewButtonLambda = new ComposableLambdaImpl(1462159989, false, PreviewTextLambdaImpl.INSTANCE);
    public static final ComposableLambda PreviewTextLambda = new ComposableLambdaImpl(-413112553, false, PreviewButtonLambdaImpl.INSTANCE);
}
