/*
 * Captures the ten arguments of UserRegisterContent and replays that composable call when invoked
 * with a Composer. The fields are final and passed in constructor order, so every invocation draws
 * with the same captured values, and new values need a new instance. The changed flags come from
 * updateChangedFlags on a fixed constant rather than from the incoming int.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.identification.selfservice.register.UserRegisterComponent;
import my.beeline.hub.identification.selfservice.register.UserRegisterContentKt;
import my.beeline.selfservice.data.IdData;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UserDataRegisterContent implements Function2 {
    public final UserRegisterComponent.State.Localization localization;
    public final Function0 action;
    public final Function0 secondAction;
    public final Function1 onValueChange;
    public final String text;
    public final IdData idData;
    public final String secondText;
    public final Function0 thirdAction;
    public final Modifier modifier;
    /**
     * Slot content, forwarded as the last argument before the composer.
     */
    public final ComposableLambda content;

    public UserDataRegisterContent(UserRegisterComponent.State.Localization localization, Function0 function0, Function0 function02, Function1 function1, String str, IdData idData, String str2, Function0 function03, Modifier modifier, ComposableLambda content, int changed) {
        this.localization = localization;
        this.action = function0;
        this.secondAction = function02;
        this.onValueChange = function1;
        this.text = str;
        this.idData = idData;
        this.secondText = str2;
        this.thirdAction = function03;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is the only input taken from the call; everything else comes from fields.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // obj2 must be a non-null Integer, or the line above throws before anything is rendered.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(805306369);
        UserRegisterContentKt.UserRegisterContent(this.localization, this.action, this.secondAction, this.onValueChange, this.text, this.idData, this.secondText, this.thirdAction, this.modifier, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
