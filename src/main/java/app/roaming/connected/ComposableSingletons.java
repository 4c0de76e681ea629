/*
 * Holds two Compose lambdas that the static initializer creates once. They wrap the singleton
 * BackIconLambda and ProgressIndicatorLambda instances, so callers reuse one object each. Each
 * ComposableLambdaImpl has a fixed integer key and tracking off.
 */
package app.roaming.connected;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableLambda backIcon;
    public static final ComposableLambda progressIndicator;

    static {
        BackIconLambda backIconLambda = BackIconLambda.INSTANCE;
        backIcon = new ComposableLambdaImpl(-590369322, false, backIconLambda);
        ProgressIndicatorLambda progressIndicatorLambda = ProgressIndicatorLambda.INSTANCE;
        progressIndicator = new ComposableLambdaImpl(1333566351, false, progressIndicatorLambda);
    }
}
