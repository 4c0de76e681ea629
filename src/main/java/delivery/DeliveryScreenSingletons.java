/*
 * Holds one shared ComposableLambdaImpl wrapping DeliveryScreenLambda, under the same key that
 * lambda uses for tracing.
 */
package delivery;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DeliveryScreenSingletons {
    public static final ComposableLambdaImpl deliveryScreenLambda = new ComposableLambdaImpl(-1264068286, false, DeliveryScreenLambda.INSTANCE);
}
