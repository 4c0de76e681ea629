/*
 * Holds one composable lambda, built once at class load, that draws the back icon through
 * ThemeColorsLambda.
 */
package app.dorleren.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DorleRenSingletons {
    public static final ComposableLambda backIconLambda = new ComposableLambdaImpl(-416514230, false, ThemeColorsLambda.INSTANCE);
}
