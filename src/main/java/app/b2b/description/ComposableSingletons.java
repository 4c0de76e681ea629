/*
 * Creates two shared composable wrappers once, when the class is loaded: one for the back icon and
 * one for the progress indicator. Each is keyed with the same number its body traces with.
 */
package app.b2b.description;

/* compiled from: B2BServiceDescriptionContent.kt */
public final class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backIconLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl previewLambda;

    static {
        BackIconLambda backIcon = BackIconLambda.INSTANCE;
        // false marks the wrapper as not tracked; the body holds no captured values that could
        // change between runs.
        backIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1893933855, false, backIcon);
        PreviewContentLambda previewContent = PreviewContentLambda.INSTANCE;
        previewLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(605759350, false, previewContent);
    }
}
