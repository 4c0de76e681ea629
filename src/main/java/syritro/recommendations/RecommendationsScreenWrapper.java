/*
 * Restart callback that calls SyriTroRecommendationItem.RecommendationItem again with every
 * captured argument. It also passes a mask derived from the stored changed flags and the stored
 * defaults mask.
 */
package syritro.recommendations;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class RecommendationsScreenWrapper implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ Function1 $onDismiss;
    public final /* synthetic */ Function1 $onItemClick;
    public final /* synthetic */ List $items;
    public final /* synthetic */ RecommendationItemParams $modifier;
    public final /* synthetic */ String $subtitle;
    public final /* synthetic */ int $titleRes;

    /**
     * Values are kept in call order: title id, subtitle, items, item click,
     * RecommendationItemParams, dismiss callback, then the changed and default masks.
     */
    public RecommendationsScreenWrapper(int i, String str, List list, Function1 function1, RecommendationItemParams itemParams, Function1 function12, int i2, int i3) {
        this.$titleRes = i;
        this.$subtitle = str;
        this.$items = list;
        this.$onItemClick = function1;
        this.$modifier = itemParams;
        this.$onDismiss = function12;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // Function2
    public final /* synthetic */ Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A stored mask of 0 becomes 1, and a mask of 6 becomes 7, before updateChangedFlags
        // adjusts it.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function1 function1 = this.$onDismiss;
        // The defaults mask is passed through unchanged, unlike the changed mask.
        int i = this.$$default;
        SyriTroRecommendationItem.RecommendationItem(this.$titleRes, this.$subtitle, this.$items, this.$onItemClick, this.$modifier, function1, composer, t, i);
        return Unit.INSTANCE;
    }
}
