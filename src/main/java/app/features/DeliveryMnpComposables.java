/*
 * Holds one shared composable lambda that draws a progress indicator through
 * DeliveryPreviewLambda.
 */
package app.features;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DeliveryMnpComposables {
    public static final ComposableLambdaImpl deliveryPreview = new ComposableLambdaImpl(1081516802, false, DeliveryPreviewLambda.INSTANCE);
}
