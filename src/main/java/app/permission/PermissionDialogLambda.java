package app.permission;

import androidx.compose.runtime.Composer;

import composeutil.ComposeUtils;

import dialogs.Logger2;

import gf.A_2;

import localization.Translator;

import app.di.function.p_2;

/**
 * Restart lambda that recomposes PermissionScreen with the exact arguments captured on the first
 * call.
 */
public final class PermissionDialogLambda implements p_2 {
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
        i = ComposeUtils.changedFlags(1);
        Logger2.PermissionScreen(this.image, this.title, this.desc, this.allowBtnText, this.cancelBtnText, this.resources, this.onAllow, this.onCancel, composer, i);
        return A_2.a;
    }
}
