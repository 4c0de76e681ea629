package app.fullscreen.dialog;

/**
 * Shared composable instances; the empty top bar draws nothing.
 */
public final class ComposableSingletons {
    public static final L0.b_2 emptyComposable = new L0.b_2(1763147149, FullscreenDialogPreviewAlt.INSTANCE, false);
    public static final L0.b_2 emptyTopBar = new L0.b_2(-1904210939, FullscreenDialogPreview.INSTANCE, false);
}
