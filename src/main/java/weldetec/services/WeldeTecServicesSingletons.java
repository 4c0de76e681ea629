/*
 * Holds one shared composable wrapper around the back-arrow icon lambda, created when the class
 * loads and reused by the services back button.
 */
package weldetec.services;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class WeldeTecServicesSingletons {
    public static final ComposableLambda backIcon = new ComposableLambdaImpl(-507085136, false, BackButtonLambda.INSTANCE);
}
