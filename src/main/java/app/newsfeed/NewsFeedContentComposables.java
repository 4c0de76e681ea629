package app.newsfeed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class NewsFeedContentComposables {
    /**
     * The integer is the composable group key; it must match the key passed to traceEventStart in
     * NewsFeedContentLambdaBody.
     */
    public static final ComposableLambda NewsFeedContentLambda = new ComposableLambda(-1006100891, NewsFeedContentLambdaBody.INSTANCE, false);
}
