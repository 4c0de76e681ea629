package buynumber.start;

/**
 * Holds each static composable lambda once, so the same instance is reused across recompositions.
 */
public final class StartScreenSingletons {
    public static final composable.ComposableLambda topLambda;
    public static final composable.ComposableLambda emptyLambda;
    public static final composable.ComposableLambda infoLambda;

    static {
        StartScreenTopLambda startScreenTopLambda = StartScreenTopLambda.INSTANCE;
        // The numeric key must match the key used in that lambda's own trace call, so it is
        // recorded under the same group.
        topLambda = new composable.ComposableLambda(-158602482, startScreenTopLambda, false);
        StartScreenEmptyLambda startScreenEmptyLambda = StartScreenEmptyLambda.INSTANCE;
        emptyLambda = new composable.ComposableLambda(-1028038480, startScreenEmptyLambda, false);
        StartScreenInfoLambda startScreenInfoLambda = StartScreenInfoLambda.INSTANCE;
        infoLambda = new composable.ComposableLambda(-886262393, startScreenInfoLambda, false);
    }
}
