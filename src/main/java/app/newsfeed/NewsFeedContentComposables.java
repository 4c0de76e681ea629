/*
 * Holds one static ComposableLambdaImpl wrapping NewsFeedContentLambdaBody.INSTANCE, shared by
 * every caller.
 */
package app.newsfeed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class NewsFeedContentComposables {
    public static final ComposableLambdaImpl NewsFeedContentLambda = new ComposableLambdaImpl(-1006100891, false, NewsFeedContentLambdaBody.INSTANCE);
}
