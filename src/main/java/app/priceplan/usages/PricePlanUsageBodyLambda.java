/*
 * Composable body that draws the top app bar only while the opened package state reports no
 * one-time service connected; otherwise it emits nothing. The title slot gets a
 * PricePlanUsageTitleLambda reading the same state. The third argument of InitiumTopAppBar gets a
 * PricePlanUsageListLambda carrying the coroutine scope and the view, and that lambda draws the
 * back-arrow button. Both are wrapped with rememberComposableLambda under keys equal to their own
 * trace keys, so their instances survive recomposition.
 */
package app.priceplan.usages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.navbar.TopAppBarKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import extrapackage.ExtraPackageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PricePlanUsageBodyLambda implements Function2 {
    /**
     * This state holder is shared with the title lambda, and its value must be an
     * ExtraPackageState or the casts fail.
     */
    public final MutableState $openedPackageView$delegate;
    public final CoroutineScope $scope;
    public final ExtraPackageView $this_PricePlanUsageContent;

    public PricePlanUsageBodyLambda(MutableState state, CoroutineScope coroutineScope, ExtraPackageView extraPackageView) {
        this.$openedPackageView$delegate = state;
        this.$scope = coroutineScope;
        this.$this_PricePlanUsageContent = extraPackageView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(320601471, changed, -1, "my.beeline.hub.ui.b2b.usages.B2BPricePlanUsageContent.<anonymous>.<anonymous> (B2BPricePlanUsageContent.kt:81)");
            }
            MutableState state = this.$openedPackageView$delegate;
            // Reading the state during composition means a change to the connected flag recomposes
            // this body and adds or removes the bar.
            if (!((ExtraPackageView.ExtraPackageState) state.getValue()).isOneTimeServiceConnected()) {
                ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(-1435151583, true, new PricePlanUsageTitleLambda(state), composer, 54);
                ExtraPackageView extraPackageView = this.$this_PricePlanUsageContent;
                CoroutineScope coroutineScope = this.$scope;
                TopAppBarKt.InitiumTopAppBar((Function2) title, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1241832927, true, new PricePlanUsageListLambda(coroutineScope, extraPackageView), composer, 54), null, 0L, 0L, 0.0F, composer, 390, 122);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
