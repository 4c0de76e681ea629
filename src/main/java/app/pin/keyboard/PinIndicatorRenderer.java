/*
 * Captures an indicator state, a modifier, a size, a spacing and colors. Invoking it with a
 * Composer calls PinIndicatorKt.PinIndicator with them in that order and returns Unit, ignoring
 * its second argument.
 */
package app.pin.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposes the PIN indicator with the captured arguments. */
public final class PinIndicatorRenderer implements Function2 {
    public final PinIndicatorState $state;

    public final Modifier $modifier;

    public final float $indicatorSize;

    public final float $indicatorSpacing;

    public final PinIndicatorColors $colors;

    public PinIndicatorRenderer(final PinIndicatorState pinIndicatorState, final Modifier modifier, final float v, final float indicatorSpacing, final PinIndicatorColors pinIndicatorColors, final int changed) {
        this.$state = pinIndicatorState;
        this.$modifier = modifier;
        // The parameter v is stored as $indicatorSize.
        this.$indicatorSize = v;
        this.$indicatorSpacing = indicatorSpacing;
        this.$colors = pinIndicatorColors;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // The flags come from the constant 1 passed through updateChangedFlags, not from a stored
        // field.
        PinIndicatorKt.PinIndicator(this.$state, this.$modifier, this.$indicatorSize, this.$indicatorSpacing, this.$colors, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
