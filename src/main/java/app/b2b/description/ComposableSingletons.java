package app.b2b.description;

import L0.b_2;

/* compiled from: B2BServiceDescriptionContent.kt */
public final class ComposableSingletons {
    /**
     * Stateless lambdas are built once and shared, which keeps them stable across recompositions.
     */
    public static final b_2 backIconLambda;
    public static final b_2 previewLambda;

    static {
        BackIconLambda backIcon = BackIconLambda.INSTANCE;
        // The key 1893933855 matches the trace key inside BackIconLambda.
        backIconLambda = new b_2(1893933855, backIcon, false);
        PreviewContentLambda previewContent = PreviewContentLambda.INSTANCE;
        previewLambda = new b_2(605759350, previewContent, false);
    }
}
