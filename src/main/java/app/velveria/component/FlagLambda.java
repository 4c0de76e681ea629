/*
 * A Compose callback that redraws SocialMediaBlock with the arguments captured at construction.
 * The model, the modifier (stored in the field named text), the enabled flag and both int masks
 * are fixed. On each invocation it takes the Composer from the first argument, updates the changed
 * flags, and passes the rest through unchanged.
 */
package app.velveria.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import my.beeline.hub.ui.tariff.component.FreeSocialMediaModel;
import my.beeline.hub.ui.tariff.component.SocialMediaBlockKt;

public final class FlagLambda implements Function2 {
    public final boolean enabled;
    public final int extraFlags;
    public final int flags;
    public final FreeSocialMediaModel source;
    public final Modifier text;

    public FlagLambda(FreeSocialMediaModel freeSocialMediaModel, Modifier modifier, boolean z, int i, int i2) {
        this.source = freeSocialMediaModel;
        this.text = modifier;
        this.enabled = z;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set on the captured flags before updateChangedFlags. The result becomes
        // the changed argument, while extraFlags goes through untouched as the last argument.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FreeSocialMediaModel freeSocialMediaModel = this.source;
        boolean z = this.enabled;
        int i = this.extraFlags;
        SocialMediaBlockKt.SocialMediaBlock(freeSocialMediaModel, this.text, z, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
