/*
 * Holds the single shared composable wrapper for the gear icon lambda, created once when the class
 * loads.
 */
package app.showcase.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ShowcaseHeaderSingletons {
    public static final ComposableLambdaImpl gearIcon = new ComposableLambdaImpl(-1367429073, false, ShowcaseHeaderLambda.INSTANCE);
}
