/*
 * Holds one shared composable wrapper around the stateless back-arrow icon lambda, built once when
 * the class loads.
 */
package subscription.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class FullScreenServiceSingletons {
    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(228121063, false, FullScreenServiceSingletonsLambda.INSTANCE);
}
