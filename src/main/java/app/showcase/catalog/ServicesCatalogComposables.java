/*
 * Holds one shared Compose lambda that wraps ServicesCatalogLambda.INSTANCE, untracked and keyed
 * -1525473184.
 */
package app.showcase.catalog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ServicesCatalogComposables {
    public static final ComposableLambda catalogLambda = new ComposableLambdaImpl(-1525473184, false, ServicesCatalogLambda.INSTANCE);
}
