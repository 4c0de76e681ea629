/*
 * Keeps one shared composable lambda wrapping BackButtonContent.INSTANCE, under key -1696592698,
 * the same key BackButtonContent traces with.
 */
package app.pricing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PricePlanComposables {
    public static final ComposableLambda backButtonContent = new ComposableLambdaImpl(-1696592698, false, BackButtonContent.INSTANCE);
}
