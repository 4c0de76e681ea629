/*
 * Composable callback that redraws SyriTroOrderDetailsScreen with eleven values captured at
 * construction: a translator, two nullable Integers, three Function0 and three Function1
 * callbacks, a CardViewModel and a preferences object. Each invoke forwards them in constructor
 * order and passes changed flags computed from the constant 1.
 */
package syritro.orders.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import syritro.orders.ui.CardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import localization.Translator;
import my.beeline.hub.data.preferences.WeldeTecPreferences;

public final class WeldeTecScreenLambda implements Function2 {
    public final Translator model;
    /**
     * Kept boxed, so a null here reaches the screen unchanged rather than being unboxed.
     */
    public final Integer minimum;
    public final Integer maximum;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function1 onChange;
    public final Function1 onTap;
    public final Function1 onReset;
    public final Function0 onClose;
    public final CardViewModel viewModelState;
    public final WeldeTecPreferences preferences;

    /**
     * Callbacks map to fields by position: function0 onSave, function02 onCancel, function1
     * onChange, function12 onTap, function13 onReset, function03 onClose.
     */
    public WeldeTecScreenLambda(Translator translator, Integer num, Integer num2, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function1 function13, Function0 function03, CardViewModel cardViewModel, WeldeTecPreferences weldeTecPreferences, int i) {
        this.model = translator;
        this.minimum = num;
        this.maximum = num2;
        this.onSave = function0;
        this.onCancel = function02;
        this.onChange = function1;
        this.onTap = function12;
        this.onReset = function13;
        this.onClose = function03;
        this.viewModelState = cardViewModel;
        this.preferences = weldeTecPreferences;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Integer num = this.minimum;
        Integer num2 = this.maximum;
        Function0 function0 = this.onSave;
        Function0 function02 = this.onCancel;
        Function1 function1 = this.onChange;
        Function1 function12 = this.onTap;
        Function1 function13 = this.onReset;
        Function0 function03 = this.onClose;
        CardViewModel cardViewModel = this.viewModelState;
        // Arguments follow the constructor's order exactly; because several callbacks share a
        // type, reordering them here would compile yet silently swap behaviour.
        SyriTroOrderDetailsScreenKt.SyriTroOrderDetailsScreen(this.model, num, num2, function0, function02, function1, function12, function13, function03, cardViewModel, this.preferences, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
