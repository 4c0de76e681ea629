/*
 * Holds the shared back-button lambda: the BackButtonContent instance wrapped once, untracked,
 * under the same key its trace uses.
 */
package syritro.block;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BlockScreenSingletons {
    public static final ComposableLambdaImpl blockScreenLambda;

    static {
        BackButtonContent backButtonContent = BackButtonContent.instance;
        blockScreenLambda = new ComposableLambdaImpl(1801664319, false, backButtonContent);
    }
}
