/*
 * Holds two strings, two flags and a change mask, and on invoke passes them with the composer to
 * TextFieldKt.helperRow, then returns A_2.a; the Integer second argument is unboxed but ignored,
 * so null there throws NullPointerException.
 */
package app.designsystem.textfield;

import Tg.B_2;

import androidx.compose.runtime.h_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CaptionComposable implements Function2 {

    public final String $actionIcon;
    public final String $error;
    public final boolean $minLines;
    public final boolean $textWithIcon;
    public final int $$changed;

    public CaptionComposable(boolean z, boolean z2, int i, String str, String str2) {
        this.$textWithIcon = z;
        this.$minLines = z2;
        this.$$changed = i;
        this.$error = str;
        this.$actionIcon = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h_2 composer = (h_2) obj;
        ((Integer) obj2).intValue();
        // The OR sets bit 0 of $$changed before B_2.t, e.g. 6 becomes 7.
        TextFieldKt.helperRow(this.$error, this.$actionIcon, this.$textWithIcon, this.$minLines, composer, B_2.t(this.$$changed | 1));
        return A_2.a;
    }
}
