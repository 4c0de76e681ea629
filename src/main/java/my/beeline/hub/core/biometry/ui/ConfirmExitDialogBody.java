/*
 * Composable body of ConfirmExitDialog. It translates three keys through the dialog's translator
 * and builds a confirm action and a dismiss action. It then hands them, with the texts and
 * ConfirmExitDialogComposables.confirmExitLambda, to ConfirmExitScreen. Each action is created and
 * passed to composer.r only when composer.A(dialog) returns true or composer.y() returns
 * Composer.Companion.a. Otherwise the object composer.y() returned is used.
 */
package my.beeline.hub.core.biometry.ui;

import modules.PassportDetailsLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import settings3.DispatchActionWrapper;

import localization.Translator;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmExitDialogBody implements Function2 {
    public final ConfirmExitDialog fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits of changed equal 2 and composer.k() returns true, only
        // composer.F() runs, and nothing is translated or built.
        if ((changed & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.core.biometry.ui.ConfirmExitDialog.onCreateView.<anonymous>.<anonymous> (ConfirmExitDialog.kt:47)",
                        -984641056, changed, -1);
            }
            ConfirmExitDialog dialog = fragment;
            Object translator = dialog.translator;
            // The three keys are passed as they stand, and the strings come back in the order
            // ConfirmExitScreen takes them: message, confirm text, dismiss text.
            String message = ((Translator) ((Lazy) translator).getValue()).translate("are_you_sure_you_want_cancel_process");
            String confirmText = ((Translator) ((Lazy) translator).getValue()).translate("yes_cancel_process_and_go_back");
            String dismissText = ((Translator) ((Lazy) translator).getValue()).translate("stay_on_this_page");
            composer.N(5004770);
            boolean confirmChanged = composer.A(dialog);
            Object confirmRemembered = composer.y();
            // empty is read once and compared against both results of composer.y().
            Object empty = Composer.Companion.a;
            if (confirmChanged || confirmRemembered == empty) {
                confirmRemembered = new PassportDetailsLambda(9, dialog);
                composer.r(confirmRemembered);
            }
            Function0 confirmAction = (Function0) confirmRemembered;
            composer.H();
            // The dismiss action repeats the confirm pattern between its own composer.N(5004770)
            // and composer.H() calls, so each action gets a separate check.
            composer.N(5004770);
            boolean dismissChanged = composer.A(dialog);
            Object dismissRemembered = composer.y();
            if (dismissChanged || dismissRemembered == empty) {
                dismissRemembered = new DispatchActionWrapper(1, dialog);
                composer.r(dismissRemembered);
            }
            Function0 dismissAction = (Function0) dismissRemembered;
            composer.H();
            ConfirmExitScreenKt.ConfirmExitScreen(confirmAction, dismissAction, message, confirmText, dismissText, null,
                    ConfirmExitDialogComposables.confirmExitLambda, composer, 1572864, 32);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }

    public ConfirmExitDialogBody(ConfirmExitDialog confirmExitDialog) {
        this.fragment = confirmExitDialog;
    }
}
