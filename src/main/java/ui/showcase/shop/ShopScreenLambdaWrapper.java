/*
 * Serves as a Function2 taking a Composer and a boxed flag integer. invoke routes to one of three
 * composable calls picked by variant, gives each the two captured objects cast to its parameter
 * types, and returns Unit.INSTANCE.
 */
package ui.showcase.shop;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import localization.Translator;
import kotlin.jvm.functions.Function2;
import syritro.recommendations.SyriTroRecommendationsScreenKt;
import shopmodel.ShopComponent;
import kotlin.Unit;
import subscription.screen.DefaultFullContentServiceComponent;

// Calls one of several composables, selected by variant, with the two captured values.
public final class ShopScreenLambdaWrapper implements Function2 {
    public final Object first;
    /**
     * 0 calls ChangePasswordViewModel.Content and 1 calls
     * SyriTroRecommendationsScreenKt.recommendationsDescription. Any other value calls
     * renderContent on the captured DefaultFullContentServiceComponent.
     */
    public final int variant;
    public final Object second;

    public ShopScreenLambdaWrapper(Object first, int i, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Variant 0 derives its flags from updateChangedFlags(1), while the other two use
                // updateChangedFlags(7). The callee's flags come from these constants, not from
                // p2, which only has to be an Integer.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here second must be exactly Modifier.Companion, not just any Modifier, or the
                // cast throws ClassCastException.
                ChangePasswordViewModel.Content((ShopComponent) this.first, (Modifier.Companion) this.second, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                SyriTroRecommendationsScreenKt.recommendationsDescription((MutableState) this.first, (Translator) this.second, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultFullContentServiceComponent) this.first).renderContent((Modifier) this.second, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
