package app.forte.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds the two search widget content lambdas as shared singletons, so they are created only once.
 */
public final class SearchWidgetComposables {
    public static final b_2 SearchLambda1;
    public static final b_2 SearchLambda2;

    static {
        SearchLambda1Content searchLambda1Content = SearchLambda1Content.Instance;
        // The key passed here matches the one this content uses in its trace marker.
        SearchLambda1 = new b_2(-310796204, searchLambda1Content, false);
        SearchLambda2Content searchLambda2Content = SearchLambda2Content.Instance;
        SearchLambda2 = new b_2(1082757794, searchLambda2Content, false);
    }
}
