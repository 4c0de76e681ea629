/*
 * Restarts one of three shimmer placeholders with a stored modifier each time Compose calls it
 * with a Composer; the second argument is never read.
 */
package app.showcase.talrovo;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ui.dashboard.components.DashboardTariffBlockKt;
import ui.sections.ResourceSectionShimmerKt;

public final class PreviewLambda implements Function2 {

    /*
     * Selects which shimmer composable is invoked.
     */
    public final int kind;
    public final Modifier modifier;

    /**
     * Only modifier and kind are stored; each branch computes fresh changed flags at invoke time
     * rather than keeping the constructor's value.
     */
    public PreviewLambda(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind 0 is the TalroVo shimmer item, kind 1 the tariff shimmer, and anything else the
        // resource section shimmer, which needs the modifier to be a Modifier.Companion.
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                // Every branch passes the same fixed value 1 to updateChangedFlags, so the result
                // does not depend on the caller's flags.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TalroVoLayoutKt.TalroVoShimmerItem(this.modifier, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) p1;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                DashboardTariffBlockKt.DashboardTariffShimmer(this.modifier, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) p1;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // In this branch, a modifier other than Modifier.Companion throws
                // ClassCastException; the trailing 0 is passed to ResourceSectionShimmer as is.
                ResourceSectionShimmerKt.ResourceSectionShimmer((Modifier.Companion) this.modifier, $composer, $changed, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
