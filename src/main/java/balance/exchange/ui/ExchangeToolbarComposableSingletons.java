/*
 * Builds the toolbar's two icon lambdas once, when the class loads, so every use shares the same
 * ComposableLambda instances.
 */
package balance.exchange.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
public final class ExchangeToolbarComposableSingletons {
    public static final ComposableLambda backIcon;

    public static final ComposableLambda infoIcon;

    static {
        ExchangeToolbarBackIconContent backIconContent = ExchangeToolbarBackIconContent.INSTANCE;
        // Each key equals the trace key used in its content class; the false argument leaves
        // tracking off.
        backIcon = new ComposableLambdaImpl(-1286141986, false, backIconContent);
        ExchangeToolbarInfoIconContent infoIconContent = ExchangeToolbarInfoIconContent.INSTANCE;
        infoIcon = new ComposableLambdaImpl(430575373, false, infoIconContent);
    }

}
