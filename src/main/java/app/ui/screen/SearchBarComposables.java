/*
 * Builds two shared composable wrappers once, during class initialisation. One wraps the
 * magnifier-icon body and the other the cross-icon body, each around its singleton instance.
 */
package app.ui.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SearchBarComposables {
    public static final ComposableLambdaImpl searchBarIconLambda;
    public static final ComposableLambdaImpl searchBarTrailingLambda;

    static {
        SearchBarIconLambda iconLambda = SearchBarIconLambda.INSTANCE;
        searchBarIconLambda = new ComposableLambdaImpl(-434288979, false, iconLambda);
        SearchBarTrailingLambda trailingLambda = SearchBarTrailingLambda.INSTANCE;
        searchBarTrailingLambda = new ComposableLambdaImpl(1334840259, false, trailingLambda);
    }
}
