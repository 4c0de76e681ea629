/*
 * Holds two shared composable lambdas, built once when the class loads: one for the left arrow
 * icon and one for the progress indicator preview.
 */
package priceplan3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PricePlanOfferStyles {
    public static final ComposableLambdaImpl OfferScreenComposable;
    public static final ComposableLambdaImpl OfferScreenPreviewComposable;

    static {
        OfferScreenLambda offerScreenLambda = OfferScreenLambda.INSTANCE;
        OfferScreenComposable = new ComposableLambdaImpl(2065152034, false, offerScreenLambda);
        OfferPreviewLambda offerPreviewLambda = OfferPreviewLambda.INSTANCE;
        OfferScreenPreviewComposable = new ComposableLambdaImpl(-5412181, false, offerPreviewLambda);
    }
}
