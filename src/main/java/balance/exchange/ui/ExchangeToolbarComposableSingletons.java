package balance.exchange.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
/**
 * Shared composable lambdas for the toolbar icons, created once at class initialization.
 */
public final class ExchangeToolbarComposableSingletons {
    public static final ComposableLambda exchangeToolbarLambda1;

    public static final ComposableLambda exchangeToolbarLambda2;

    static {
        ExchangeToolbarLambda1Content content1 = ExchangeToolbarLambda1Content.INSTANCE;
        // The number is the group key; it must match the key in the trace call inside the content.
        exchangeToolbarLambda1 = new ComposableLambdaImpl(-1286141986, false, content1);
        ExchangeToolbarLambda2Content content2 = ExchangeToolbarLambda2Content.INSTANCE;
        exchangeToolbarLambda2 = new ComposableLambdaImpl(430575373, false, content2);
    }

}
