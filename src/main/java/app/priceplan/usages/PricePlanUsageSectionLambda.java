/*
 * Replays PricePlanUsageKt.PricePlanUsageContent with the view, modifier, changed flags and
 * default mask captured at construction, for use when that call's scope recomposes.
 */
package app.priceplan.usages;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import extrapackage.ExtraPackageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PricePlanUsageSectionLambda implements Function2 {
    public final ExtraPackageView $this_PricePlanUsageSection;
    public final int $$changed;
    public final Modifier $modifier;
    public final int $safe$iv;

    public PricePlanUsageSectionLambda(ExtraPackageView extraPackageView, Modifier modifier, int changed, int defaults) {
        this.$this_PricePlanUsageSection = extraPackageView;
        this.$modifier = modifier;
        this.$$changed = changed;
        // The defaults mask is stored as given and passed unchanged as the last argument.
        this.$safe$iv = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the lowest bit before updateChangedFlags leaves the stored field untouched, so
        // every replay starts from the same flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PricePlanUsageKt.PricePlanUsageContent(this.$this_PricePlanUsageSection, this.$modifier, composer, updatedFlags, this.$safe$iv);
        return Unit.INSTANCE;
    }
}
