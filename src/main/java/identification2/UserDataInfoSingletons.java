/*
 * Builds two ComposableLambdaImpl objects once, in the static initializer, each around a stateless
 * INSTANCE. Every reader therefore shares the same lambda objects.
 */
package identification2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambda singletons used by the user data screen
public final class UserDataInfoSingletons {

    public static final ComposableLambdaImpl backButtonLambda;
    public static final ComposableLambdaImpl infoIconLambda;

    static {
        BackButtonContent backBtn = BackButtonContent.INSTANCE;
        // The key -559049328 equals the one BackButtonContent passes to traceEventStart, and
        // 2135871890 below equals InfoIconContent's.
        backButtonLambda = new ComposableLambdaImpl(-559049328, false, backBtn);

        InfoIconContent infoIcon = InfoIconContent.INSTANCE;
        infoIconLambda = new ComposableLambdaImpl(2135871890, false, infoIcon);
    }
}
