/*
 * Draws the shop showcase screen body as a composable lambda: a shimmer placeholder while loading,
 * otherwise the layout for the loaded ShopData. Clicks are routed back to the captured
 * ShopShowcaseComponent. uiState is read during composition, so a new state value makes this
 * lambda recompose.
 */
package ui.showcase.shop;

import my.beeline.hub.coredata.models.showcase.ui.ClickData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.ui.showcase.feature.shop.ui.ShopLayoutKt;
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopShowcaseComponent;
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopData;
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent;
import kotlin.Unit;

public final class ShopComposeScreenContent implements Function2 {
    public final State uiState;
    public final ShopShowcaseComponent shop;

    public ShopComposeScreenContent(ShopShowcaseComponent shop, State uiState) {
        this.shop = shop;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, the
        // previous output is reused. With flags 6, for example, 6 & 3 is 2, so a skippable pass
        // draws nothing new.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are both gated on isTraceInProgress, so they stay paired within
            // one pass.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(798680890, changed, -1, "com.example.app.ui.showcase.feature.shop.ShopComposeScreen.<anonymous> (ShopComposeScreen.kt:36)");
            }
            State state = this.uiState;
            if (((ShowcaseComponent.State) state.getValue()).isLoading()) {
                // The loading and content branches use different group keys. Each start is matched
                // by an endReplaceGroup, so the group structure stays balanced whichever branch
                // runs.
                composer.startReplaceGroup(-616393763);
                ShopLayoutKt.ShopShimmerLayout(null, composer, 0, 1);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-616339730);
                ShopData main = (ShopData) ((ShowcaseComponent.State) state.getValue()).getContent();
                // Null content while not loading renders nothing inside the outer group.
                if (main != null) {
                    composer.startReplaceGroup(5004770);
                    ShopShowcaseComponent currentShop = this.shop;
                    // changed records the current shop and reports whether it differs from the one
                    // stored on the previous pass. On first composition rememberedValue returns
                    // the Empty marker, so the handler is created then as well.
                    boolean shopChanged = composer.changed(currentShop);
                    Object remembered = composer.rememberedValue();
                    // Recreate the action handler only when the shop component changed.
                    if (shopChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function1<ClickData, Unit>) clickData -> { currentShop.onClick(clickData); return Unit.INSTANCE; };
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 callback = (Function1) remembered;
                    composer.endReplaceGroup();
                    ShopLayoutKt.ShopLayout(main, callback, null, composer, 0, 4);
                }
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
