/*
 * Draws the pager's tab row: one text tab per page, titled from the localized tab titles and
 * marked selected when it is the pager's current page. Each tab's click handler is a
 * LaunchActionHandler kept in composition memory. It is rebuilt only when the scope, the pager
 * state or the tab index changes, so a plain recomposition reuses the existing handlers. A click
 * launches a scroll to that tab's page.
 */
package app.dorleren.ui;

import consumption.ConsumptionContract;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.tabs.TabsKtKt;
import androidx.compose.foundation.pager.PagerState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ItemsListContent implements Function2 {
    public final ConsumptionContract.ConsumptionState state;
    public final PagerState pagerState;
    public final CoroutineScope scope;

    public ItemsListContent(ConsumptionContract.ConsumptionState consumptionState, PagerState pagerState, CoroutineScope coroutineScope) {
        this.state = consumptionState;
        this.pagerState = pagerState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2009578141, intValue, -1, "my.beeline.hub.feature.dorleren.ui.DorleRenMainContent.<anonymous>.<anonymous>.<anonymous> (DorleRenScreenContent.kt:171)");
            }
            ConsumptionContract.ConsumptionState consumptionState = this.state;
            // The loop runs over the page count, but titles are read with the same index.
            // getTabsTitle() therefore needs at least as many entries as there are pages; for
            // example, 3 pages with 2 titles throws at index 2.
            int size = consumptionState.getPages().size();
            for (index = 0; index < size; index++) {
                String str = consumptionState.getLocalization().getTabsTitle().get(index);
                PagerState pagerState = this.pagerState;
                boolean z = pagerState.getCurrentPage() == index;
                // The replace group runs once per iteration, so each tab index gets its own
                // remembered slot and its own handler.
                composer.startReplaceGroup(-1746271574);
                // The non-short-circuit | runs all three checks, so each argument's remembered
                // comparison value is refreshed even when an earlier check already returned true.
                boolean A = composer.changed(this.scope) | composer.changedInstance(pagerState) | composer.changed(index);

                Object y = composer.rememberedValue();
                if (A || y == Composer.Companion.getEmpty()) {
                    y = new LaunchActionHandler(this.scope, this.pagerState, index);
                    composer.updateRememberedValue(y);
                }
                composer.endReplaceGroup();
                TabsKtKt.InitiumTextTab(str, z, (Function0) y, null, false, null, 0L, 0L, composer, 0, 504);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
