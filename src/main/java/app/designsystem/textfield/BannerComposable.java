/*
 * Replays one TextFieldKt.helperRow call as a two-argument function: invoke casts its first
 * argument to h_2, unboxes the second as an Integer it never uses, and returns A_2.a.
 */
package app.designsystem.textfield;

import Tg.B_2;

import androidx.compose.runtime.h_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BannerComposable implements Function2 {

    public final String $imeAction;
    public final String $modifier;
    public final boolean $minLines;
    public final boolean $supportingText;
    public final int $$changed;

    public BannerComposable(boolean z, boolean z2, int i, String str, String str2) {
        this.$supportingText = z;
        this.$minLines = z2;
        this.$$changed = i;
        this.$modifier = str;
        this.$imeAction = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h_2 composer = (h_2) obj;
        ((Integer) obj2).intValue();
        // Strings go first here, unlike the constructor order, and $$changed gets bit 0 set before
        // B_2.t, so 4 becomes 5.
        TextFieldKt.helperRow(this.$modifier, this.$imeAction, this.$supportingText, this.$minLines, composer, B_2.t(this.$$changed | 1));
        return A_2.a;
    }
}
