/*
 * Holds two shared composable lambdas with tracking turned off. Each wraps a stateless singleton
 * body under the same key that body uses for its trace events.
 */
package app.fullscreen.dialog;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableLambdaImpl emptyComposable = new ComposableLambdaImpl(1763147149, false, FullscreenDialogPreviewAlt.INSTANCE);
    public static final ComposableLambdaImpl emptyTopBar = new ComposableLambdaImpl(-1904210939, false, FullscreenDialogPreview.INSTANCE);
}
