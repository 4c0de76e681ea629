/*
 * Stateless composable body that draws nothing; its single INSTANCE serves as the empty top bar in
 * ComposableSingletons. Its invoke only performs the skip check. When tracing is on, it emits a
 * matching start and end trace event under the same key as its ComposableLambdaImpl wrapper.
 */
package app.fullscreen.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class FullscreenDialogPreview implements Function2 {
    public static final FullscreenDialogPreview INSTANCE = new FullscreenDialogPreview();
    public FullscreenDialogPreview() {
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1904210939, changed, -1, "my.beeline.hub.ui.dialog.implementation.ComposableSingletons$FullscreenDialogKt.lambda$-1904210939.<anonymous> (FullscreenDialog.kt:289)");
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
