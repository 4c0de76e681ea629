/*
 * Stateless composable body that emits no UI, shared through INSTANCE as the emptyComposable
 * singleton. When it cannot skip, it only opens and closes a trace event keyed like its
 * ComposableLambdaImpl wrapper; otherwise it skips to the group end.
 */
package app.fullscreen.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class FullscreenDialogPreviewAlt implements Function2 {

    public static final FullscreenDialogPreviewAlt INSTANCE = new FullscreenDialogPreviewAlt();

    public FullscreenDialogPreviewAlt() {
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1763147149, changed, -1, "my.beeline.hub.ui.dialog.implementation.ComposableSingletons$FullscreenDialogKt.lambda$1763147149.<anonymous> (FullscreenDialog.kt:127)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
