package app.buynumber.delivery;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Composable lambdas shared across calls so they are not rebuilt; field names do not match the
 * impl each wraps, so check the impl before reuse.
 */
public final class DeliveryScreenSingletons {
    public static final ComposableLambda PreviewScaffoldLambda = new ComposableLambda(-1361088669, PreviewScaffoldLambdaImpl.INSTANCE, false);
    public static final ComposableLambda PreviewButtonLambda = new ComposableLambda(1462159989, PreviewTextLambdaImpl.INSTANCE, false);
    public static final ComposableLambda PreviewTextLambda = new ComposableLambda(-413112553, PreviewButtonLambdaImpl.INSTANCE, false);
}
