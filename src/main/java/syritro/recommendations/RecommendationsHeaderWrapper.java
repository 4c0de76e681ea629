/*
 * Restart callback that redraws SyriTroRecommendationItem.RecommendationItemImage with the
 * captured Modifier and int. The int argument of invoke is only cast, so a non-Integer throws.
 */
package syritro.recommendations;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecommendationsHeaderWrapper implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ androidx.compose.ui.Modifier $modifier;

    public RecommendationsHeaderWrapper(androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // Function2
    public final /* synthetic */ Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is built from the constant 1, not from the stored $$changed, which is passed on
        // as an ordinary argument.
        int t = RecomposeScopeImplKt.updateChangedFlags(1);
        SyriTroRecommendationItem.RecommendationItemImage(this.$modifier, this.$$changed, composer, t);
        return Unit.INSTANCE;
    }
}
