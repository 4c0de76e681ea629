package app.newsfeed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class NewsFeedWebViewComposables {
    /**
     * The integer is the group key and must match the one traced in NewsFeedWebViewLambdaBody.
     */
    public static final ComposableLambda NewsFeedWebViewContentLambda = new ComposableLambda(468355158, NewsFeedWebViewLambdaBody.INSTANCE, false);
}
