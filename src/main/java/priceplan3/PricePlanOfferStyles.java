package priceplan3;

import androidx.compose.runtime.internal.ComposableLambda;

public final class PricePlanOfferStyles {
    public static final b_2 OfferScreenComposable;
    public static final b_2 OfferScreenPreviewComposable;

    static {
        OfferScreenLambda offerScreenLambda = OfferScreenLambda.INSTANCE;
        // Cached composable lambdas; the first argument is the group key and must stay stable
        // across builds.
        OfferScreenComposable = new b_2(2065152034, offerScreenLambda, false);
        OfferPreviewLambda offerPreviewLambda = OfferPreviewLambda.INSTANCE;
        OfferScreenPreviewComposable = new b_2(-5412181, offerPreviewLambda, false);
    }
}
