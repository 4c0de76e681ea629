/*
 * Composable lambda that draws one text tab per entry in the tab list. Each tab's title comes from
 * the component state's localization. A tab is selected when its index equals the pager's current
 * page, and its remembered click handler scrolls the pager to that index through a coroutine in
 * the captured scope. The component state is read on each loop pass, so titles follow the latest
 * state.
 */
package settings.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import designsystem.tabs.TabsKtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import my.beeline.hub.feature.settings.api.components.SettingsComponent;
import my.beeline.hub.settings.adapter.SettingsTab;
import androidx.compose.foundation.pager.PagerState;

public final class SettingsTabsLambda implements Function2 {
    /**
     * Its value is cast to SettingsComponent.State2 to read the localized tab titles.
     */
    public final MutableState $componentState;
    public final PagerState $pagerState;
    public final CoroutineScope $scope;
    public final List<SettingsTab> $tabs;

    public SettingsTabsLambda(List $tabs, PagerState $pagerState, CoroutineScope $scope, MutableState $componentState) {
        this.$tabs = $tabs;
        this.$pagerState = $pagerState;
        this.$scope = $scope;
        this.$componentState = $componentState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        if (((($changed & 3) == 2) && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-596990892, $changed, -1, "my.beeline.hub.feature.settings.ui.settings.SettingsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsContent.kt:153)");
            }
            // The tab count comes from $tabs, but the titles come from the localization list. That
            // list needs at least as many entries as there are tabs.
            int size = this.$tabs.size();
            for (int index = 0; index < size; index++) {
                String title = ((SettingsComponent.State2) this.$componentState.getValue()).getLocalization().getTabsTitle().get(index);
                PagerState pagerState = this.$pagerState;
                // Example: with three tabs and current page 1, only the tab at index 1 is drawn as
                // selected.
                boolean selected = pagerState.getCurrentPage() == index;
                // A replace group per iteration gives each tab's remembered handler its own slot,
                // so handlers of different tabs do not mix.
                $composer.startReplaceGroup(-1746271574);
                CoroutineScope scope = this.$scope;
                // Uses | rather than || so all three changed checks run every time. This keeps the
                // composer's recorded inputs in step from one recomposition to the next.
                boolean changedInputs = $composer.changed(scope) | $composer.changedInstance(pagerState) | $composer.changed(index);
                Object value = $composer.rememberedValue();
                // A new SelectTabAction is built only when the scope, pager state or index
                // changed, or when nothing was remembered yet. Otherwise the stored handler is
                // reused.
                if (changedInputs || value == Composer.Companion.getEmpty()) {
                    value = new SelectTabAction(scope, pagerState, index);
                    $composer.updateRememberedValue(value);
                }
                Function0 onClick = (Function0) value;
                $composer.endReplaceGroup();
                // The nulls, false and 0L values leave those tab parameters at what the given
                // flags 0 and 504 select.
                TabsKtKt.InitiumTextTab(title, selected, onClick, null, false, null, 0L, 0L, $composer, 0, 504);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
