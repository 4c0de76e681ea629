/*
 * Restartable body that draws the permission screen again from arguments captured at construction:
 * image, title, description, button texts, a translator, and allow and cancel callbacks. invoke
 * casts the translator to LocalizationManager, so a Translator of any other type fails at runtime.
 */
package app.permission;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import my.beeline.hub.core.permission.PermissionDialogKt;
import my.beeline.hub.localization.LocalizationManager;

import kotlin.Unit;

import localization.Translator;

import kotlin.jvm.functions.Function2;

public final class PermissionDialogLambda implements Function2 {
    public final String allowBtnText;
    public final String cancelBtnText;
    public final String desc;
    public final int image;
    public final kotlin.jvm.functions.Function0 onAllow;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final Translator resources;
    public final String title;

    public PermissionDialogLambda(int image, String title, String desc, String allowBtnText, String cancelBtnText, Translator translator, kotlin.jvm.functions.Function0 onAllow, kotlin.jvm.functions.Function0 onCancel, int changed) {
        this.image = image;
        this.title = title;
        this.desc = desc;
        this.allowBtnText = allowBtnText;
        this.cancelBtnText = cancelBtnText;
        this.resources = translator;
        this.onAllow = onAllow;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i;
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Ignores the incoming changed value and passes 1, which forces the screen to recompose;
        // the trailing 0 leaves no parameter at its default.
        i = RecomposeScopeImplKt.updateChangedFlags(1);
        PermissionDialogKt.PermissionScreen(this.image, this.title, this.desc, this.allowBtnText, this.cancelBtnText, (LocalizationManager) this.resources, this.onAllow, this.onCancel, composer, i, 0);
        return Unit.INSTANCE;
    }
}
