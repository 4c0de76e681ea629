/*
 * Repeats one of two composable calls with captured arguments. Variant 0 calls
 * AddUserScreenKt.PhoneField with a MutableState, text, modifier and label. Variant 1 calls
 * NewPaymentOption with a click action, text, label and modifier. Both constructors store their
 * first value in the shared action field, and invoke casts it to match the variant.
 */
package adduser;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

import payment.topup.composable.NewPaymentOptionKt;

import kotlin.Unit;

public final class TextFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final int index;
    /**
     * Holds a MutableState in variant 0 and a Function0 in variant 1.
     */
    public final Object action;
    public final String text;

    public TextFieldLambda(MutableState nameState, String value, Modifier modifier,  String label,int index) {
        // This constructor always selects variant 0, whatever index is passed.
        this.index = 0;
        this.action = nameState;
        this.text = value;

        this.modifier = modifier;
        this.label = label;


    }

    public TextFieldLambda(int index, Modifier modifier,  String text,String label, Function0 action) {
        // This constructor always selects variant 1, whatever index is passed.
        this.index = 1;
        this.action = action;  // Сохраняем в action!
        this.text = text;

        this.label = label;
        this.modifier = modifier;

    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer2;
        switch (index) {
            case 0: {
                composer2 = (Composer) composer;
                ((Number) value).intValue();
                // The incoming value is unboxed but not used; the flags come from
                // updateChangedFlags(385).
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                Modifier modifier = this.modifier;
                String label = this.label;
                AddUserScreenKt.PhoneField((MutableState)this.action, this.text, modifier, label, composer2, changed);
                return Unit.INSTANCE;
            }
            default: {
                composer2 = (Composer) composer;
                ((Number) value).intValue();
                // As in variant 0, the flags come from a constant, here 7, not from the incoming
                // value.
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                String label = this.label;
                Modifier modifier = this.modifier;
                Function0 action = (Function0) this.action;
                // Arguments are reordered relative to the constructor: action first, then text,
                // label and modifier.
                NewPaymentOptionKt.NewPaymentOption(action, this.text, label, modifier, composer2, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
