/*
 * Captures a color, a no-argument click callback, a modifier and a b_2 value. When invoked as a
 * two-argument function with a Composer, it calls PinKeyboard.PinButton again with those values
 * and returns Unit.
 */
package app.pin.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposes a keypad button with the captured arguments. */
public final class PinBiometryKeyRenderer implements Function2 {
    public final long $color;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final b_2 $painter;

    public PinBiometryKeyRenderer(final long color, final Function0 onClick, final Modifier modifier, final b_2 painter, final int changed) {
        this.$color = color;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$painter = painter;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // The second invoke argument is ignored, and the flags come from the constant 3073 passed
        // through updateChangedFlags, not from a stored field.
        PinKeyboard.PinButton(this.$color, this.$onClick, this.$modifier, this.$painter, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
