/*
 * Holds one static ComposableLambdaImpl wrapping NewsFeedWebViewLambdaBody.INSTANCE, shared by
 * every caller.
 */
package app.newsfeed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class NewsFeedWebViewComposables {
    public static final ComposableLambdaImpl NewsFeedWebViewContentLambda = new ComposableLambdaImpl(468355158, false, NewsFeedWebViewLambdaBody.INSTANCE);
}
