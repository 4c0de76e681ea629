/*
 * Compose body that renders a FullscreenDialogFragment's content by calling its
 * fullScreenDialogContent with changed flags 0. When the incoming flags say the arguments are
 * unchanged and the composer can skip, it only skips to the group end. Otherwise it renders,
 * wrapped in trace start and end events while tracing is active.
 */
package app.fullscreen.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class FullscreenDialogLambda implements kotlin.jvm.functions.Function2 {
    public final FullscreenDialogFragment fragment;

    public FullscreenDialogLambda(FullscreenDialogFragment fullscreenDialogFragment) {
        this.fragment = fullscreenDialogFragment;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        final FullscreenDialogFragment fullscreenDialogFragment = this.fragment;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1489385403, changed, -1, "my.beeline.hub.ui.dialog.implementation.FullscreenDialog.onCreateView.<anonymous>.<anonymous>.<anonymous> (FullscreenDialog.kt:112)");
            }
            fullscreenDialogFragment.fullScreenDialogContent(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
