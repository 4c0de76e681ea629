package app.permission;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.work.Logger2;

import kotlin.Unit;

import localization.Translator;

import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes PermissionScreen with the exact arguments captured on the first
 * call.
 */
public final class PermissionDialogLambda implements Function2 {
    public final String allowBtnText;
    public final String cancelBtnText;
    public final String desc;
    public final int image;
    public final uf.a_2 onAllow;
    public final uf.a_2 onCancel;
    public final Translator resources;
    public final String title;

    public PermissionDialogLambda(int image, String title, String desc, String allowBtnText, String cancelBtnText, Translator translator, uf.a_2 onAllow, uf.a_2 onCancel, int changed) {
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
        // The incoming changed flags are ignored; changedFlags(1) forces the call to recompose
        // instead of skipping.
        i = RecomposeScopeImplKt.updateChangedFlags(1);
        Logger2.PermissionScreen(this.image, this.title, this.desc, this.allowBtnText, this.cancelBtnText, this.resources, this.onAllow, this.onCancel, composer, i);
        return Unit.INSTANCE;
    }
}
