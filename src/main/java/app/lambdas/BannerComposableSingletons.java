/*
 * Holds the single ComposableLambdaImpl that wraps BannerComposableContent. It is created once at
 * class load under key 531442043, the same key that body traces with.
 */
package app.lambdas;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BannerComposableSingletons {
    public static final ComposableLambdaImpl bannerLambda;

    static {
        BannerComposableContent content = BannerComposableContent.INSTANCE;
        bannerLambda = new ComposableLambdaImpl(531442043, false, content);
    }
}
