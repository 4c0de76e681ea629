package balance.exchange.ui;

import androidx.compose.runtime.internal.ComposableLambda;
/**
 * Shared composable lambdas for the toolbar icons, created once at class initialization.
 */
public final class ExchangeToolbarComposableSingletons {
    public static final ComposableLambda exchangeToolbarLambda1;

    public static final ComposableLambda exchangeToolbarLambda2;

    static {
        ExchangeToolbarLambda1Content content1 = ExchangeToolbarLambda1Content.INSTANCE;
        // The number is the group key; it must match the key in the trace call inside the content.
        exchangeToolbarLambda1 = new ComposableLambda(-1286141986, content1, false);
        ExchangeToolbarLambda2Content content2 = ExchangeToolbarLambda2Content.INSTANCE;
        exchangeToolbarLambda2 = new ComposableLambda(430575373, content2, false);
    }

}
