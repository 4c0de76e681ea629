package app.dorleren.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public final class DorleRenSingletons {
    /**
     * A shared composable for the back icon, created once.
     */
    public static final ComposableLambda backIconLambda = new ComposableLambda(-416514230, ThemeColorsLambda.INSTANCE, false);
}
