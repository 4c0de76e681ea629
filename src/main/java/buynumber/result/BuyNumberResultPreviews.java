/*
 * Wraps the shared progress-indicator preview body in one composable lambda, created once when the
 * class loads.
 */
package buynumber.result;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BuyNumberResultPreviews {
    public static final ComposableLambdaImpl previewLambda;

    static {
        PreviewLambda lambda = PreviewLambda.INSTANCE;
        previewLambda = new ComposableLambdaImpl(301681692, false, lambda);
    }
}
