/*
 * Builds once, at class load, a ComposableLambdaImpl keyed -1148366016 around the shared
 * IdentificationDialogLambda, which draws a default circular progress indicator.
 */
package mnp.identification;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableLambda progressIndicator;

    static {
        IdentificationDialogLambda lambda = IdentificationDialogLambda.INSTANCE;
        progressIndicator = new ComposableLambdaImpl(-1148366016, false, lambda);
    }
}
