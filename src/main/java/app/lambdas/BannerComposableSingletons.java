package app.lambdas;

import composeutil.ComposableLambdaHolder;

/**
 * Holds one shared composable lambda so the content instance is created once, at class load.
 */
public final class BannerComposableSingletons {
    public static final ComposableLambdaHolder bannerLambda;

    static {
        BannerComposableContent content = BannerComposableContent.INSTANCE;
        bannerLambda = new ComposableLambdaHolder(531442043, content, false);
    }
}
