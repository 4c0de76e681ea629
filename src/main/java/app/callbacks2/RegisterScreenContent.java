/*
 * A composable lambda that renders SimplifiedPurchaseContent with the localization, the callbacks,
 * the two strings, the inner composable and the modifier captured at construction. It adds the
 * composer that Compose supplies on each call. The changed flags come from a fixed constant passed
 * through updateChangedFlags, so they are the same on every call.
 */
package app.callbacks2;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.identification.selfservice.register.UserDataRegisterScreenKt;

public final class RegisterScreenContent implements Function2 {
    public final my.beeline.hub.identification.selfservice.register.UserRegisterComponent.State.Localization state;
    public final Function1 onSubmit;
    public final Function0 fieldStates;
    public final String tag;
    /**
     * An inner composable handed unchanged to SimplifiedPurchaseContent.
     */
    public final ComposableLambda focusState;
    public final String value;
    public final androidx.compose.ui.Modifier modifier;

    public RegisterScreenContent(my.beeline.hub.identification.selfservice.register.UserRegisterComponent.State.Localization state, Function1 function1, Function0 function0, String str, ComposableLambda composableLambda, String str2, androidx.compose.ui.Modifier modifier2, int i) {
        this.state = state;
        this.onSubmit = function1;
        this.fieldStates = function0;
        this.tag = str;
        this.focusState = composableLambda;
        this.value = str2;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        my.beeline.hub.identification.selfservice.register.UserRegisterComponent.State.Localization localization = this.state;
        Function1 function1 = this.onSubmit;
        Function0 function0 = this.fieldStates;
        String str = this.tag;
        ComposableLambda composableLambda = this.focusState;
        String str2 = this.value;
        androidx.compose.ui.Modifier modifier2 = this.modifier;
        // Each call passes the same changed flags, so this wrapper gives the callee no per-call
        // change information. The callee's own parameter checks decide what it skips.
        UserDataRegisterScreenKt.SimplifiedPurchaseContent(localization, function1, function0, str, composableLambda, str2, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(1597441));
        return Unit.INSTANCE;
    }
}
