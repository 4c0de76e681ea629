/*
 * Creates, once at class load, two untracked ComposableLambdaImpl objects with fixed keys around
 * shared singleton bodies, and exposes them as title and backIcon.
 */
package app.forte.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SelectCityComposables {
    public static final ComposableLambda title;
    public static final ComposableLambda backIcon;

    static {
        title = new ComposableLambdaImpl(-1961911136, false, SelectCityTitleContent.Instance);
        backIcon = new ComposableLambdaImpl(2003284414, false, SelectCityBackIconContent.Instance);
    }
}
