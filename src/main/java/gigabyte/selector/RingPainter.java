/*
 * Recomposition lambda that stores the six arguments of CircularGigabyteSelector: step count, step
 * callback, active and inactive colours, modifier and selected step. It calls the selector again
 * with them whenever Compose invokes it.
 */
package gigabyte.selector;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class RingPainter implements kotlin.jvm.functions.Function2 {
    public final int $steps;
    public final kotlin.jvm.functions.Function1 $onStep;
    public final long $activeColor;
    public final long $inactiveColor;
    public final Modifier $modifier;
    public final int $selectedStep;

    /**
     * The trailing int argument is accepted but not stored, so only the six values above reach the
     * selector.
     */
    public RingPainter(int steps, kotlin.jvm.functions.Function1 onStep, long activeColor, long inactiveColor, Modifier modifier, int selectedStep, int i) {
        this.$steps = steps;
        this.$onStep = onStep;
        this.$activeColor = activeColor;
        this.$inactiveColor = inactiveColor;
        this.$modifier = modifier;
        this.$selectedStep = selectedStep;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The boxed second argument is unwrapped with Number.intValue, so it must be a Number or a
        // ClassCastException is thrown.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The caller's $changed is not used; the selector always gets the fixed flag value 24625,
     * passed through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final void invoke(Composer $composer, int $changed) {
        CircularGigabyteSelectorKt.CircularGigabyteSelector(this.$steps, this.$onStep, this.$activeColor, this.$inactiveColor, this.$modifier, this.$selectedStep, $composer, RecomposeScopeImplKt.updateChangedFlags(24625));
    }
}
