/*
 * Holds PRICE_BLOCK_LAMBDA, a ComposableLambdaImpl created at class load around PriceColorLambda,
 * using the same key that lambda passes to traceEventStart.
 */
package tariff.component;

public final class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda PRICE_BLOCK_LAMBDA;

    static {
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1251422120, false, DiscountPriceLambda.INSTANCE);
        PRICE_BLOCK_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-269849572, false, PriceColorLambda.INSTANCE);
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-1505030378, false, PriceBlockPreviewLambda.INSTANCE);
    }
}
