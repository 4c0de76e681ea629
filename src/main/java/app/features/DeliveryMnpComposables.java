package app.features;

public final class DeliveryMnpComposables {
    /**
     * Wraps DeliveryPreviewLambda as a single remembered composable lambda under this key.
     */
    public static final L0.b_2 deliveryPreview = new L0.b_2(1081516802, DeliveryPreviewLambda.INSTANCE, false);
}
