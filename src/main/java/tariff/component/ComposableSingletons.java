package tariff.component;

/**
 * Composable lambdas cached once per class load; only PRICE_BLOCK_LAMBDA is kept in a field.
 */
public final class ComposableSingletons {
    public static final L0.b_2 PRICE_BLOCK_LAMBDA;

    static {
        // The other two instances are built but not stored in any field.
        new L0.b_2(1251422120, DiscountPriceLambda.INSTANCE, false);
        PRICE_BLOCK_LAMBDA = new L0.b_2(-269849572, PriceColorLambda.INSTANCE, false);
        new L0.b_2(-1505030378, PriceBlockPreviewLambda.INSTANCE, false);
    }
}
