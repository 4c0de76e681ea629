/*
 * Restart lambda that calls a composable again with the arguments it captured. One constructor
 * captures a DefaultSubscriptionContentProvider, the order view model and four callbacks, and
 * leads to provider.Content. The other captures an extra package state, a modal sheet state,
 * callbacks and a modifier, and leads to PricePlanUsageMainContent. Fields are loosely typed and
 * shared by both uses, so each branch of invoke casts them back to the types its constructor
 * stored.
 */
package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.popup.ModalSheetState;
import app.priceplan.usages.PricePlanUsageKt;
import extrapackage.ExtraPackageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import purchase.OrderViewModel;

// Restart lambda shared by two composables; classId selects which one is called again.
public final class SwitchableComposeLambda implements Function2 {
    public final int classId;
    public final Object target;
    /**
     * Holds the order view model in the first use and the modal sheet state in the second.
     */
    public final Object $state;
    public final Function1 $onOfferClick;
    public final Function0 $onClickPurchase;
    /**
     * Holds a Function1 callback in the first use and the Modifier.Companion in the second.
     */
    public final Object $modifier;
    public final Function0 $onClickNav;

    public SwitchableComposeLambda(DefaultSubscriptionContentProvider defaultSubscriptionContentProvider, OrderViewModel orderViewModel, Function1 function1, Function0 function0, Function1 function12, Function0 function02, int i) {
        this.classId = 0;
        this.target = defaultSubscriptionContentProvider;
        this.$state = orderViewModel;
        this.$onOfferClick = function1;
        this.$onClickPurchase = function0;
        this.$modifier = function12;
        this.$onClickNav = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        switch (this.classId) {
            case 0:
                Composer $composer = (Composer) o;
                // Change flags are rebuilt from a fixed value through updateChangedFlags; the
                // second argument of invoke is not read.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                DefaultSubscriptionContentProvider provider = (DefaultSubscriptionContentProvider) this.target;
                provider.Content((OrderViewModel) this.$state, this.$onOfferClick, this.$onClickPurchase, (Function1) this.$modifier, this.$onClickNav, $composer, $changed);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) o;
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(65);
                // Argument order follows the second constructor: the purchase callback comes
                // before the offer callback, then the modifier and the nav callback.
                PricePlanUsageKt.PricePlanUsageMainContent((ExtraPackageView.ExtraPackageState) this.target, (ModalSheetState) this.$state, this.$onClickPurchase, this.$onOfferClick, (Modifier.Companion) this.$modifier, this.$onClickNav, $composer2, $changed2);
                return Unit.INSTANCE;
        }
    }

    public SwitchableComposeLambda(ExtraPackageView.ExtraPackageState extraPackageState, ModalSheetState modalSheetState, Function0 function0, Function1 function1, Modifier.Companion modifier, Function0 function02, int i) {
        this.classId = 1;
        this.target = extraPackageState;
        this.$state = modalSheetState;
        this.$onClickPurchase = function0;
        this.$onOfferClick = function1;
        this.$modifier = modifier;
        this.$onClickNav = function02;
    }
}
