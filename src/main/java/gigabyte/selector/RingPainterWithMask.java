/*
 * Recomposition lambda that keeps the selector's step count, callback, two colours, modifier and
 * selected step and calls CircularGigabyteSelector with them; its behaviour matches RingPainter
 * field for field.
 */
package gigabyte.selector;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class RingPainterWithMask implements kotlin.jvm.functions.Function2 {
    public final int $steps;
    public final kotlin.jvm.functions.Function1 $onStep;
    public final long $activeColor;
    public final long $inactiveColor;
    public final Modifier $modifier;
    public final int $selectedStep;

    /**
     * The final int parameter is not kept.
     */
    public RingPainterWithMask(int steps, kotlin.jvm.functions.Function1 onStep, long activeColor, long inactiveColor, Modifier modifier, int selectedStep, int i) {
        this.$steps = steps;
        this.$onStep = onStep;
        this.$activeColor = activeColor;
        this.$inactiveColor = inactiveColor;
        this.$modifier = modifier;
        this.$selectedStep = selectedStep;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Ignores the incoming $changed and passes updateChangedFlags of the fixed 24625, so every
     * call sends the selector the same flags regardless of what changed.
     */
    public final void invoke(Composer $composer, int $changed) {
        CircularGigabyteSelectorKt.CircularGigabyteSelector(this.$steps, this.$onStep, this.$activeColor, this.$inactiveColor, this.$modifier, this.$selectedStep, $composer, RecomposeScopeImplKt.updateChangedFlags(24625));
    }
}
