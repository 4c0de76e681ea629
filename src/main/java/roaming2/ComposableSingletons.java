package roaming2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons {
    public static final ComposableLambda LambdaDetailsPreview;
    public static final ComposableLambda LambdaSnackbarPreview;

    static {
        DetailsPreviewLambda detailsPreviewLambda = DetailsPreviewLambda.INSTANCE;
        LambdaDetailsPreview = new ComposableLambda(1950983499, detailsPreviewLambda, false);
        SnackbarPreviewLambda snackbarPreviewLambda = SnackbarPreviewLambda.INSTANCE;
        LambdaSnackbarPreview = new ComposableLambda(1344684329, snackbarPreviewLambda, false);
    }
}
