/*
 * Composable body that, unless the composer may skip it, renders PermissionButtons built from the
 * stored dialog and permission inside Theme.themeLocal, with trace markers around the call when
 * tracing is active.
 */
package app.ui.permission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.theme.Theme;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PermissionValuesLambda implements Function2 {
    public final PermissionDialog dialog;
    public final String permission;

    public PermissionValuesLambda(PermissionDialog dialog, String permission) {
        this.dialog = dialog;
        this.permission = permission;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        int i = ((Number) flags).intValue();

        // Skips only when the low two flag bits equal 2 and the composer allows skipping, e.g.
        // flags 6 gives 6 & 3 = 2.
        if ((i & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.l("my.beeline.hub.core.permission.oldFactory.PermissionDialog.setPermissionValues.<anonymous> (PermissionDialog.kt:129)",
                        285595405, i, -1);
            }

            // The content lambda is remembered under key -1314729292, so recompositions reuse one
            // ComposableLambda and update it with the new PermissionButtons.
            Theme.themeLocal(null, null, ComposableLambdaKt.rememberComposableLambda(-1314729292, true, new PermissionButtons(this.dialog, this.permission), composer2, 54), composer2, 384, 3);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
