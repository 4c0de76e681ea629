package app.showcase.catalog;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ServicesCatalogComposables {
    /**
     * Singleton composable wrapping ServicesCatalogLambda; its key equals the one traced inside
     * invoke.
     */
    public static final ComposableLambda catalogLambda = new ComposableLambda(-1525473184, ServicesCatalogLambda.INSTANCE, false);
}
