package app.permission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.work.Logger2;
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
        if ((i & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.core.permission.PermissionDialog.onCreateView.<anonymous>.<anonymous> (PermissionDialog.kt:110)", 172946158, i, -1);
            }
            PermissionDialog permissionDialog = this.$dialog;
            Integer imageRes = PermissionDialog.getPermissionBody(permissionDialog).getImage();
            // With no image in the permission body, this fixed drawable resource id is shown
            // instead.
            int imageId = imageRes != null ? imageRes.intValue() : 2131231733;
            String title = PermissionDialog.getPermissionBody(permissionDialog).getTitle();
            String msg = PermissionDialog.getPermissionBody(permissionDialog).getDesc();
            String okBtnText = PermissionDialog.getPermissionBody(permissionDialog).getAllowBtnText();
            String cancelBtnText = PermissionDialog.getPermissionBody(permissionDialog).getCancelBtnText();
            composer.N(5004770);
            // The allow handler is rebuilt only when the dialog instance changes or nothing is
            // remembered yet, so recompositions reuse one object.
            boolean changedInstance = composer.A(permissionDialog);
            Object rememberedAllow = composer.y();
            if (changedInstance || rememberedAllow == Composer.Companion.a) {
                rememberedAllow = new ActionDispatcher(0, permissionDialog);
                composer.r(rememberedAllow);
            }
            uf.a_2 onAllow = (uf.a_2) rememberedAllow;
            // Each N(5004770) must be closed by H() before the next group opens, or the composer's
            // group stack goes out of balance.
            composer.H();
            composer.N(5004770);
            boolean changedInstance2 = composer.A(permissionDialog);
            Object rememberedCancel = composer.y();
            if (changedInstance2 || rememberedCancel == Composer.Companion.a) {
                // Cancel handler, remembered by the same rule as the allow handler.
                rememberedCancel = new DelegatingAction(4, permissionDialog);
                composer.r(rememberedCancel);
            }
            uf.a_2 onCancel = (uf.a_2) rememberedCancel;
            composer.H();
            // No translator is passed here, unlike PermissionDialogLambda which forwards its own.
            Logger2.PermissionScreen(imageId, title, msg, okBtnText, cancelBtnText, null, onAllow, onCancel, composer, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
                return Unit.INSTANCE;
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
