/*
 * Replays RechargeMethodDialogKt.RechargeMethods with the enabled flag, three actions, modifier
 * and translator captured at construction. It is a Function2 that takes a Composer and a flag
 * value. The flag value is unboxed and then discarded, and a fixed 1 goes through
 * updateChangedFlags in its place.
 */
package borrowmoney;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import localization.Translator;

public final class ButtonRowRestartBlock implements Function2 {
    public final boolean enabled;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Modifier.Companion modifier;
    public final Translator translator;

    /**
     * The trailing changed parameter is accepted but not stored in any field.
     */
    public ButtonRowRestartBlock(boolean enabled, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Modifier.Companion modifier, Translator translator, int changed) {
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.translator = translator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The arguments follow the field order. A new field must be added both to the constructor
        // and to this call, or a replay will lose it.
        RechargeMethodDialogKt.RechargeMethods(this.enabled, this.firstAction, this.secondAction, this.thirdAction, this.modifier, this.translator, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
