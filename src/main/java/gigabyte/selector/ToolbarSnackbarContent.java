/*
 * Text content lambda with two modes chosen by kind. Kind 0 shows value as a String. Any other
 * kind treats value as a PermissionDialogModel and shows its title. Both modes share the same skip
 * check and guarded tracing and differ only in the text source and the trace key.
 */
package gigabyte.selector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;

import app.popup.PermissionDialogModel;

import kotlin.Unit;

public final class ToolbarSnackbarContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Its type must match kind: a non-String with kind 0, or a non-PermissionDialogModel with any
     * other kind, fails the cast with ClassCastException when the lambda runs.
     */
    public final Object value;

    public ToolbarSnackbarContent(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object any, Object any2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) any;
                int $changed = ((Number) any2).intValue();
                // With low bits of 2 and a skipping composer, nothing is drawn but Unit is still
                // returned.
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1667160900, $changed, -1, "my.beeline.hub.feature.balancetransfer.screen.syrilix.composable.SyriLixToolbar.<anonymous>.<anonymous> (SyriLixToolbar.kt:30)");
                    }
                    TextKt.Text((String) this.value, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) any;
                int $changed2 = ((Number) any2).intValue();
                if (($changed2 & 3) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-954893226, $changed2, -1, "my.beeline.hub.designsystem.component.snackbar.Snackbar.<anonymous> (Snackbar.kt:66)");
                    }
                    // getTitle is called on every composition that is not skipped, so the text
                    // shown is whatever the model returns at that moment.
                    TextKt.Text(((PermissionDialogModel) this.value).getTitle(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
