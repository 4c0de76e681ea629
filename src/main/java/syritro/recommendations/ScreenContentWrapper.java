/*
 * Restart callback that calls SyriTroRecommendationsScreenKt.recommendationsScreen again with the
 * captured Translator, MutableState, Function1 and RecommendationsActions.
 */
package syritro.recommendations;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import localization.Translator;

public final class ScreenContentWrapper implements Function2 {
    public final /* synthetic */ Translator $strings;
    public final /* synthetic */ RecommendationsActions $actions;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ MutableState $navController;
    public final /* synthetic */ Function1 $onNavigate;

    /**
     * The constructor order differs from the call order. recommendationsScreen takes the mask,
     * actions, composer, MutableState, Translator and then the Function1, so any reordering must
     * follow that signature.
     */
    public ScreenContentWrapper(Translator translator, MutableState state, Function1 function1, RecommendationsActions recommendationsActions, int i) {
        this.$strings = translator;
        this.$navController = state;
        this.$onNavigate = function1;
        this.$actions = recommendationsActions;
        this.$$changed = i;
    }

    @Override // Function2
    public final /* synthetic */ Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A stored mask of 4 becomes 4 | 1 = 5 before updateChangedFlags runs; an odd mask such as
        // 3 stays 3.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RecommendationsActions actions = this.$actions;
        Translator strings = this.$strings;
        SyriTroRecommendationsScreenKt.recommendationsScreen(t, actions, composer, this.$navController, strings, this.$onNavigate);
        return Unit.INSTANCE;
    }
}
