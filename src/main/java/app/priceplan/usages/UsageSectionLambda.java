/*
 * Replays PricePlanUsageKt.ShowGalravelButton with the captured modifier, text and click callback.
 * That call takes the flags and composer first, then the modifier, the text and the callback.
 */
package app.priceplan.usages;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments needed to call ShowGalravelButton again on recomposition.
 */
public final class UsageSectionLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final String $text;
    public final Function0 $this_UsageSection;

    public UsageSectionLambda(int changed, Modifier modifier, String text, Function0 onClick) {
        this.$text = text;
        this.$modifier = modifier;
        // The click callback is stored under this name and becomes the last argument of the
        // replayed call.
        this.$this_UsageSection = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the lowest bit before updateChangedFlags leaves the stored flags unchanged
        // between replays.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PricePlanUsageKt.ShowGalravelButton(updatedFlags, composer, this.$modifier, this.$text, this.$this_UsageSection);
        return Unit.INSTANCE;
    }
}
