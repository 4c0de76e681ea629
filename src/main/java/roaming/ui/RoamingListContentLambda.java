/*
 * Draws a row of text tabs, one for each page in the screen state. For each index it reads the tab
 * title from the localization and marks the tab selected when the list's first visible item has
 * that index. It also attaches a remembered LaunchCountryAction that scrolls the same list to that
 * index in the captured scope. Selection therefore follows the scroll position rather than being
 * stored separately.
 */
package roaming.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import designsystem.tabs.TabsKt;
import androidx.compose.foundation.lazy.LazyListState;
import roaming.ConnectedServicesContract;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class RoamingListContentLambda implements Function2 {

    public final ConnectedServicesContract.State $state;

    public final LazyListState $listState;

    public final CoroutineScope $coroutineScope;

    public RoamingListContentLambda(ConnectedServicesContract.State state, LazyListState lazyListState, CoroutineScope coroutineScope) {
        this.$state = state;
        this.$listState = lazyListState;
        this.$coroutineScope = coroutineScope;
    }

    public final Unit invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1899036148, i, -1, "my.beeline.hub.feature.b2broaming.ui.RoamingContent.<anonymous>.<anonymous> (B2BRoamingScreenContent.kt:153)");
            }
            ConnectedServicesContract.State state = this.$state;
            LazyListState lazyListState = this.$listState;
            CoroutineScope coroutineScope = this.$coroutineScope;
            // The tab count comes from pages, but the titles come from tabsTitle by the same
            // index, so tabsTitle must hold at least as many entries as pages. The view model
            // builds two of each.
            int size = state.pages.size();
            for (int i2 = 0; i2 < size; i2++) {
                String str = (String) state.localization.tabsTitle.get(i2);
                // At most one tab is selected. For example, when the first visible item is 1, only
                // the second tab is selected, and when it is 2 or more, no tab is selected.
                boolean z = lazyListState.getFirstVisibleItemIndex() == i2;
                // Each tab's click action lives in its own replace group, so the remembered slot
                // it reads belongs to that tab position.
                composer.startReplaceGroup(-1746271574);
                // The action is rebuilt only when the scope, the list state or the index check
                // reports a change, so recompositions reuse the same click handler.
                boolean zA = composer.changed(coroutineScope) | composer.changedInstance(lazyListState) | composer.e(i2);
                Object objY = composer.rememberedValue();
                // Empty marks a slot that has never been filled, which is the case on the first
                // composition.
                if (zA || objY == Composer.Companion.getEmpty()) {
                    objY = new LaunchCountryAction(coroutineScope, lazyListState, i2);
                    composer.updateRememberedValue(objY);
                }
                composer.endReplaceGroup();
                // Passes the title, the selection and the click handler, and leaves the remaining
                // tab arguments at their defaults.
                TabsKt.InitiumTextTab(str, z, (Function0) objY, null, false, null, 0L, 0L, composer, 0, 504);
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
