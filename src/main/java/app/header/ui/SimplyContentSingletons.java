/*
 * Static holder that wraps SimplyContentLambda.INSTANCE once, at class load, in a
 * ComposableLambdaImpl keyed by the same number as that lambda's trace event.
 */
package app.header.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SimplyContentSingletons {
    public static final ComposableLambda contentLambda;

    static {
        SimplyContentLambda content = SimplyContentLambda.INSTANCE;
        contentLambda = new ComposableLambdaImpl(-788651887, false, content);
    }
}
