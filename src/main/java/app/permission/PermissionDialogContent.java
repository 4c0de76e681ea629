package app.permission;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import my.beeline.hub.core.permission.PermissionDialogKt;
import kotlin.Unit;

import app.intents.DelegatingAction;

import kotlin.jvm.functions.Function2;

/**
 * Composable body of the permission dialog; reads every field from the dialog's permission body on
 * each recomposition.
 */
public final class PermissionDialogContent implements Function2 {
    public final PermissionDialog $dialog;


    public PermissionDialogContent(PermissionDialog permissionDialog) {
        this.$dialog = permissionDialog;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int i = ((Number) changedObj).intValue();
        // Skip when the arguments are unchanged and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(172946158, i, -1, "my.beeline.hub.core.permission.PermissionDialog.onCreateView.<anonymous>.<anonymous> (PermissionDialog.kt:110)");
            }
            PermissionDialog permissionDialog = this.$dialog;
            Integer imageRes = PermissionDialog.getPermissionBody(permissionDialog).getImageResId();
            // With no image in the permission body, this fixed drawable resource id is shown
            // instead.
            int imageId = imageRes != null ? imageRes.intValue() : 2131231733;
            String title = PermissionDialog.getPermissionBody(permissionDialog).getTitle();
            String msg = PermissionDialog.getPermissionBody(permissionDialog).getDetailTitle();
            String okBtnText = PermissionDialog.getPermissionBody(permissionDialog).getAllowText();
            String cancelBtnText = PermissionDialog.getPermissionBody(permissionDialog).getDenyText();
            composer.startReplaceGroup(5004770);
            // The cancel handler (reports the cancel to the host, then dismisses) is rebuilt only
            // when the dialog instance changes or nothing is remembered yet, so recompositions reuse
            // one object.
            boolean changedInstance = composer.changed(permissionDialog);
            Object rememberedAllow = composer.rememberedValue();
            if (changedInstance || rememberedAllow == Composer.Companion.getEmpty()) {
                rememberedAllow = new ActionDispatcher(0, permissionDialog);
                composer.updateRememberedValue(rememberedAllow);
            }
            Function0 onCancel = (Function0) rememberedAllow;
            // Each N(5004770) must be closed by H() before the next group opens, or the composer's
            // group stack goes out of balance.
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance2 = composer.changed(permissionDialog);
            Object rememberedCancel = composer.rememberedValue();
            if (changedInstance2 || rememberedCancel == Composer.Companion.getEmpty()) {
                // Allow handler (asks for the permissions, or opens the app settings), remembered by
                // the same rule as the cancel handler.
                rememberedCancel = new DelegatingAction(4, permissionDialog);
                composer.updateRememberedValue(rememberedCancel);
            }
            Function0 onAllow = (Function0) rememberedCancel;
            composer.endReplaceGroup();
            // No translator is passed here, unlike PermissionDialogLambda which forwards its own: the
            // default mask's bit 5 lets the screen inject its own.
            PermissionDialogKt.PermissionScreen(imageId, title, msg, okBtnText, cancelBtnText, null, onCancel, onAllow, composer, 0, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
