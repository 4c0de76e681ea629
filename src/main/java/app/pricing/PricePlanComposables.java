package app.pricing;

import androidx.compose.runtime.internal.ComposableLambda;

public final class PricePlanComposables {
    /**
     * A shared composable for the back icon, keyed by its group id.
     */
    public static final ComposableLambda backButtonContent = new ComposableLambda(-1696592698, BackButtonContent.INSTANCE, false);
}
