/*
 * Captures a digit, a one-argument click callback and a changed-flags int. Invoking it with a
 * Composer calls PinKeyboardKt.DigitPinButton with those values and returns Unit, ignoring the
 * second argument.
 */
package app.pin.keyboard;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposes a digit key with the captured arguments. */
public final class PinDigitKeyRenderer implements Function2 {
    public final int $digit;
    public final Function1 $onDigitClick;
    public final int $changed;

    public PinDigitKeyRenderer(final int n, final Function1 function1, final int changed) {
        this.$digit = n;
        this.$onDigitClick = function1;
        this.$changed = changed;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // The stored flags are ORed with 1 before updateChangedFlags, so that bit is set whatever
        // value the constructor received.
        PinKeyboardKt.DigitPinButton(this.$digit, this.$onDigitClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
