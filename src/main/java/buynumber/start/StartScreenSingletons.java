package buynumber.start;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds each static composable lambda once, so the same instance is reused across recompositions.
 */
public final class StartScreenSingletons {
    public static final ComposableLambdaImpl topLambda;
    public static final ComposableLambdaImpl emptyLambda;
    public static final ComposableLambdaImpl infoLambda;

    static {
        StartScreenTopLambda startScreenTopLambda = StartScreenTopLambda.INSTANCE;
        // The numeric key must match the key used in that lambda's own trace call, so it is
        // recorded under the same group.
        topLambda = new ComposableLambdaImpl(-158602482, false, startScreenTopLambda);
        StartScreenEmptyLambda startScreenEmptyLambda = StartScreenEmptyLambda.INSTANCE;
        emptyLambda = new ComposableLambdaImpl(-1028038480, false, startScreenEmptyLambda);
        StartScreenInfoLambda startScreenInfoLambda = StartScreenInfoLambda.INSTANCE;
        infoLambda = new ComposableLambdaImpl(-886262393, false, startScreenInfoLambda);
    }
}
