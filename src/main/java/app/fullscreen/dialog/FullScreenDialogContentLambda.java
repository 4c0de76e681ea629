/*
 * Compose body that lays out a full-screen dialog in a Scaffold filling the width. The Scaffold
 * gets a remembered scaffold state, the shared empty top bar and a remembered content lambda built
 * from the fragment and context. It applies the standard skip check and wraps its work in trace
 * events while tracing is on.
 */
package app.fullscreen.dialog;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.content.Context;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import scaffold.ScaffoldKt;

public final class FullScreenDialogContentLambda implements kotlin.jvm.functions.Function2 {
    public final FullScreenDialogFragment fragment;
    public final Context context;

    public FullScreenDialogContentLambda(FullScreenDialogFragment fullScreenDialogFragment, Context context) {
        this.fragment = fullScreenDialogFragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        final FullScreenDialogFragment fullScreenDialogFragment = this.fragment;
        final Context context = this.context;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1851529706, changed, -1, "my.beeline.hub.ui.dialog.implementation.FullscreenDialog2.FullScreenDialogContent.<anonymous>.<anonymous> (FullscreenDialog.kt:285)");
            }
            // The content lambda is remembered under its own key with tracking on, so the
            // FullScreenDialogScaffoldContent wrapper is kept across recompositions rather than
            // rebuilt on each one.
            ScaffoldKt.Scaffold(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ScaffoldKt.rememberScaffoldState(composer), (kotlin.jvm.functions.Function2) ComposableSingletons.emptyTopBar, null, null, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(507733203, true, new FullScreenDialogScaffoldContent(fullScreenDialogFragment, context), composer, 54), composer, 390, 1016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
