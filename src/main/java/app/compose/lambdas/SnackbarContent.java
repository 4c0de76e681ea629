/*
 * Draws a text button showing message whose click callback is an ActionSwitch built from the
 * dialog model. It skips when Compose allows, wraps the work in optional trace events, and
 * remembers the callback inside a replace group so that it is rebuilt only when data changes.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.callbacks2.ActionSwitch;
import app.popup.PermissionDialogModel;
import my.beeline.hub.designsystem.component.buttons.standard.StandardTextButtonKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SnackbarContent implements Function2 {

    public SnackbarContent(String str, PermissionDialogModel permissionDialogModel) {
        this.message = str;
        this.data = permissionDialogModel;
    }

    public final String message;
    public final PermissionDialogModel data;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();


        // For example, intValue 6 gives 6 & 3 == 2 and skips if the composer allows it, while 1 or
        // 3 gives a non-2 result and always composes.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1602181997, intValue, -1,
                        "my.beeline.hub.designsystem.component.snackbar.Snackbar.<anonymous> (Snackbar.kt:59)");
            }
            // Opens the group that holds the remembered callback; composer.endReplaceGroup closes it, and the
            // two must stay paired.
            composer.startReplaceGroup(5004770);
            PermissionDialogModel permissionDialogModel = this.data;
            // changed compares data with the value stored at this slot and records the new one, so
            // it must run on every pass in the same position for the comparison to line up.
            boolean changed = composer.changed(permissionDialogModel);
            Object remembered = composer.rememberedValue();
            // The click callback is created once and reused until the data changes
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionSwitch(3, permissionDialogModel);
                composer.updateRememberedValue(remembered);
            }
            uf.a_2 onAction = (uf.a_2) remembered;
            composer.endReplaceGroup();

            // The button is emitted after the replace group has closed, so only the callback lives
            // inside the remembered group.
            StandardTextButtonKt.InitiumStandardTextButton(this.message,
                    onAction,
                    null, null, false,
                    null, null, null,
                    null, composer,
                    0, 1020);

            // The trace event is ended only under the same check that started it, which keeps
            // start and end paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
