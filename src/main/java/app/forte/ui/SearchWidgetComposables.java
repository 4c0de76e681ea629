/*
 * Builds two untracked ComposableLambdaImpl wrappers once, at class load, around the singleton
 * SearchLambda1Content and SearchLambda2Content. Each uses the same key that its body uses for
 * tracing.
 */
package app.forte.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SearchWidgetComposables {
    public static final ComposableLambdaImpl SearchLambda1;
    public static final ComposableLambdaImpl SearchLambda2;

    static {
        SearchLambda1Content searchLambda1Content = SearchLambda1Content.Instance;
        SearchLambda1 = new ComposableLambdaImpl(-310796204, false, searchLambda1Content);
        SearchLambda2Content searchLambda2Content = SearchLambda2Content.Instance;
        SearchLambda2 = new ComposableLambdaImpl(1082757794, false, searchLambda2Content);
    }
}
