package weldetec.changepassword;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Wraps each stateless composable body once per process, so every recomposition reuses the same
 * instance.
 */
public final class ComposableSingletons {
    public static final ComposableLambda lambda1439222277;
    public static final ComposableLambda lambdaMinus358976274;

    static {
        Lambda1439222277 lambda = Lambda1439222277.INSTANCE;
        // The numeric key must match the one the lambda passes to its trace call. Reusing the same
        // key for different content would mix up their state.
        lambda1439222277 = new ComposableLambdaImpl(1439222277, false, lambda);
        LambdaMinus358976274 lambdaMinus = LambdaMinus358976274.INSTANCE;
        lambdaMinus358976274 = new ComposableLambdaImpl(-358976274, false, lambdaMinus);
    }
}
