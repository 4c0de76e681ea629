/*
 * A Compose restart lambda that redraws the disconnect roaming alert dialog from the values
 * captured at construction. Each time Compose invokes it with a composer, it forwards the
 * modifier, texts and both callbacks to ConnectedRoamingScreenKt.DisconnectRoamingAlertDialog. The
 * flags handed on come from updateChangedFlags applied to the constant 1, not from the incoming
 * changed value.
 */
package app.roaming.connected;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import my.beeline.hub.feature.b2broaming.ui.connected.ConnectedRoamingScreenKt;

import androidx.compose.runtime.Composer;

public final class ConnectedRoamingContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String phoneNumber;
    public final String email;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Modifier.Companion modifier;

    public ConnectedRoamingContentLambda(int i, Modifier.Companion modifier, String title, String subtitle, String phoneNumber, String email, Function0 onCancel, Function0 onConfirm) {
        this.title = title;
        this.subtitle = subtitle;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 onConfirm = this.onConfirm;
        // This callee takes the flags first and the composer second, ahead of its content
        // arguments, so the argument order differs from the usual trailing composer and flags.
        ConnectedRoamingScreenKt.DisconnectRoamingAlertDialog(changedInstance, composer, this.modifier, this.title, this.subtitle, this.phoneNumber, this.email, this.onCancel, onConfirm);
        return Unit.INSTANCE;
    }
}
