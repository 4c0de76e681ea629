package delivery;

public final class DeliveryScreenSingletons {
    /**
     * The key passed here matches the one in the trace call inside DeliveryScreenLambda.
     */
    public static final L0.b_2 deliveryScreenLambda = new L0.b_2(-1264068286, DeliveryScreenLambda.INSTANCE, false);
}
