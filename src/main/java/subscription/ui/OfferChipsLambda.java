/*
 * Draws one text tab per available service, labelled with the service name. The tab whose position
 * equals the captured selected index is marked as selected. Each tab gets a click handler, an
 * OfferSelectLauncher remembered per position, which starts work on the captured pager state in
 * the captured coroutine scope. Tab text colour comes from the app theme's label colours, read
 * through the composition local for app colours.
 */
package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.pager.PagerState;
import designsystem.tabs.TabsKtKt;
import app.theme.colors.LabelColors;
import app.theme.colors.MainColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import purchase.OrderViewModel;
import theme.AppThemeKt;

public final class OfferChipsLambda implements Function2 {
    /**
     * Position of the tab shown as selected; a value outside the list range leaves every tab
     * unselected.
     */
    public final int $selectedIndex;
    public final OrderViewModel.SubscriptionUiState $state;
    public final PagerState $listState;
    public final CoroutineScope $scope;

    public OfferChipsLambda(OrderViewModel.SubscriptionUiState subscriptionUiState, int i, CoroutineScope coroutineScope, PagerState listState) {
        this.$state = subscriptionUiState;
        this.$selectedIndex = i;
        this.$scope = coroutineScope;
        this.$listState = listState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(512158747, i, -1, "my.beeline.hub.feature.subscription.ui.SubscriptionScreenContent.<anonymous>.<anonymous>.<anonymous> (SubscriptionScreen.kt:266)");
            }
            OrderViewModel.SubscriptionUiState subscriptionUiState = this.$state;
            // The count is read once before the loop; an empty service list draws no tab.
            int size = subscriptionUiState.getServices().size();
            for (int i3 = 0; i3 < size; i3++) {
                String label = subscriptionUiState.getServices().get(i3).getName();
                boolean z = this.$selectedIndex == i3;
                composer.startReplaceableGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                // Reading the app colours through the composition local makes these tabs recompose
                // when the provided colours change.
                MainColors mainColors = composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                LabelColors labelColors = mainColors.getLabel();
                composer.startReplaceableGroup(-1746271574);
                CoroutineScope coroutineScope = this.$scope;
                // The handler is rebuilt only when the scope instance, the pager state or the
                // position changes, or when nothing has been remembered yet. Otherwise the same
                // launcher object is reused, giving the tab a stable onClick.
                boolean changedScope = composer.changedInstance(coroutineScope);
                PagerState listState = this.$listState;
                // The bitwise or runs every changed call, and each of them reads and updates a
                // remembered slot, so none of them may be skipped.
                boolean changed = changedScope | composer.changed(listState) | composer.changed(i3);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new OfferSelectLauncher(coroutineScope, listState, i3);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composer.endReplaceableGroup();
                // Every tab, selected or not, gets the same secondary label colour as its text
                // colour.
                TabsKtKt.InitiumTextTab(label, z, onClick, null, false, null, 0L, labelColors.getSecondary(), composer, 0, 248);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
