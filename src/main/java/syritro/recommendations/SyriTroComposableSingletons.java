/*
 * Holds one shared ComposableLambdaImpl wrapping BackButtonLambda.INSTANCE, created once when the
 * class loads.
 */
package syritro.recommendations;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SyriTroComposableSingletons {
    public static final ComposableLambdaImpl backButtonLambda;
    
    static {
        BackButtonLambda lambda = BackButtonLambda.INSTANCE;
        backButtonLambda = new ComposableLambdaImpl(-1922430347, false, lambda);
    }
}
