/*
 * Wraps each of the three stateless content lambdas once, in a static initializer, as a
 * ComposableLambdaImpl whose key matches that lambda's trace key, so callers share one composable
 * lambda object per content.
 */
package buynumber.start;

public final class StartScreenSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda topLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda emptyLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda infoLambda;

    static {
        StartScreenTopLambda startScreenTopLambda = StartScreenTopLambda.INSTANCE;
        // The false argument leaves these wrappers untracked. Their blocks are singletons with no
        // captured state, so there is nothing to update.
        topLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-158602482, false, startScreenTopLambda);
        StartScreenEmptyLambda startScreenEmptyLambda = StartScreenEmptyLambda.INSTANCE;
        emptyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1028038480, false, startScreenEmptyLambda);
        StartScreenInfoLambda startScreenInfoLambda = StartScreenInfoLambda.INSTANCE;
        infoLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-886262393, false, startScreenInfoLambda);
    }
}
