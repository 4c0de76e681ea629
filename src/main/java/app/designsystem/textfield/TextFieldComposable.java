/*
 * Captures every argument of one TextFieldKt.textField call, including three int masks, so the
 * call can be run again as a two-argument function. invoke takes the composer as its first
 * argument, needs the second to be a non-null Integer, replays the call with the stored values in
 * the same order and returns A_2.a.
 */
package app.designsystem.textfield;

import B1.M_2;

import G1.V_2;

import L0.b_2;

import Tg.B_2;

import androidx.compose.runtime.h_2;
import androidx.compose.ui.e_2;

import kotlin.Unit;

import j0.j;

import s0.f_2;

import t0.v0_2;
import t0.w0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {

    public final String $value;
    public final Function1 $onValueChange;
    public final e_2 $modifier;
    public final String $label;
    public final String $placeholder;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final M_2 $textStyle;
    public final b_2 $leadingIcon;
    public final b_2 $trailingIcon;
    public final Function2 $actionContent;
    public final b_2 $supportingText;
    public final boolean $isError;
    public final V_2 $visualTransformation;
    public final w0_2 $keyboardOptions;
    public final v0_2 $keyboardActions;
    public final boolean $singleLine;
    public final int $maxLines;
    public final j $interactionSource;
    public final f_2 $shape;
    public final TextFieldColors $colors;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The parameter order matches textField's, so invoke passes the fields straight through; the
     * three trailing ints are stored as given.
     */
    public TextFieldComposable(String value, Function1 onValueChange, e_2 modifier, String label, String placeholder, boolean enabled, boolean readOnly, M_2 textStyle, b_2 leadingIcon, b_2 trailingIcon, Function2 actionContent, b_2 supportingText, boolean isError, V_2 visualTransformation, w0_2 keyboardOptions, v0_2 keyboardActions, boolean singleLine, int maxLines, j interactionSource, f_2 shape, TextFieldColors colors, int changed, int changed1, int defaults) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$textStyle = textStyle;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$actionContent = actionContent;
        this.$supportingText = supportingText;
        this.$isError = isError;
        this.$visualTransformation = visualTransformation;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$singleLine = singleLine;
        this.$maxLines = maxLines;
        this.$interactionSource = interactionSource;
        this.$shape = shape;
        this.$colors = colors;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h_2 composer = (h_2) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0 set, e.g. 0x30 becomes 0x31; $$changed1 goes through
        // B_2.t without any OR.
        int changed = B_2.t(this.$$changed | 1);
        int changed1 = B_2.t(this.$$changed1);
        TextFieldColors colors = this.$colors;
        // $$default is forwarded as stored, without B_2.t, so every replay passes the same mask.
        int defaults = this.$$default;
        // The composer sits between colors and the masks; moving it or reordering two arguments of
        // the same type, such as label and placeholder, would still compile but pass wrong values.
        TextFieldKt.textField(this.$value, this.$onValueChange, this.$modifier, this.$label, this.$placeholder, this.$enabled, this.$readOnly, this.$textStyle, this.$leadingIcon, this.$trailingIcon, this.$actionContent, this.$supportingText, this.$isError, this.$visualTransformation, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$maxLines, this.$interactionSource, this.$shape, colors, composer, changed, changed1, defaults);
        return A_2.a;
    }
}
