/*
 * At class initialization, builds two composable lambda wrappers around the stateless preview
 * singletons. Each key given to ComposableLambdaImpl matches the key that the wrapped lambda
 * passes to traceEventStart.
 */
package roaming2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableLambda LambdaDetailsPreview;
    public static final ComposableLambda LambdaSnackbarPreview;

    static {
        DetailsPreviewLambda detailsPreviewLambda = DetailsPreviewLambda.INSTANCE;
        LambdaDetailsPreview = new ComposableLambdaImpl(1950983499, false, detailsPreviewLambda);
        SnackbarPreviewLambda snackbarPreviewLambda = SnackbarPreviewLambda.INSTANCE;
        LambdaSnackbarPreview = new ComposableLambdaImpl(1344684329, false, snackbarPreviewLambda);
    }
}
