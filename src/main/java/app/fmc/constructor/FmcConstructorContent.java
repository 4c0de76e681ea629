/*
 * Composable bottom bar for a successful products state. It totals the items' costs and discounts,
 * picks a subtitle, and passes them to PricePlanCostBottomBar with a continue action built from
 * the view model, state and callbacks. The sums are recomputed on every run of the body, while the
 * continue action is remembered across recompositions until one of its three inputs changes.
 */
package app.fmc.constructor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.feature.screens.SaveQrAction;
import app.fmc.constructor2.BottomBarComponents;
import app.screens3.SubAccountScreen;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import localization.Translator;

public final class FmcConstructorContent implements Function2 {
    public final ProductsState.SuccessState state;
    public final Translator host;
    public final FmcPricePlanConstructorViewModel viewModel;
    public final SubAccountScreen callbacks;

    public FmcConstructorContent(ProductsState.SuccessState successState, Translator translator, FmcPricePlanConstructorViewModel viewModel, SubAccountScreen subAccountScreen) {
        this.state = successState;
        this.host = translator;
        this.viewModel = viewModel;
        this.callbacks = subAccountScreen;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // Runs the body unless the low two bits say nothing changed and the composer allows
        // skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1986264778, intValue, -1, "my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorContent.<anonymous> (FmcPricePlanConstructorScreen.kt:192)");
            }
            ProductsState.SuccessState successState = this.state;
            // Options with a null cost are left out of the total rather than counted as zero.
            Iterable items = successState.getItems();
            ArrayList costs = new ArrayList<>();
            for (PlanOption option : (Iterable<PlanOption>) items) {
                Double cost = option.cost;
                if (cost != null) {
                    costs.add(cost);
                }
            }
            Iterator it = costs.iterator();
            Object obj = null;
            Object total;
            // With no costs at all the total stays null, and the discounted figure then stays null
            // too.
            if (!it.hasNext()) {
                total = null;
            } else {
                total = it.next();
                while (it.hasNext()) {
                    double value = ((Number) it.next()).doubleValue();
                    total = ((Number) total).doubleValue() + value;
                }
            }
            Double totalSum = (Double) total;
            // The sum is truncated toward zero, not rounded: costs 1999.9 and 1000.5 give 3000.4,
            // shown as 3000.
            Integer totalInt = totalSum != null ? Integer.valueOf((int) totalSum.doubleValue()) : null;
            Iterable options = successState.getItems();
            Integer totalAfterDiscountInt;
            // Discounts are only summed when a total exists.
            if (totalInt != null) {
                int totalValue = totalInt.intValue();
                ArrayList discounts = new ArrayList<>();
                for (PlanOption option : (Iterable<PlanOption>) options) {
                    Double discount = option.discountAmount;
                    if (discount != null) {
                        discounts.add(discount);
                    }
                }
                Iterator it2 = discounts.iterator();
                Object discountTotal;
                if (!it2.hasNext()) {
                    discountTotal = null;
                } else {
                    discountTotal = it2.next();
                    while (it2.hasNext()) {
                        double value = ((Number) it2.next()).doubleValue();
                        discountTotal = ((Number) discountTotal).doubleValue() + value;
                    }
                }
                Double discountSum = (Double) discountTotal;
                // The discount sum is truncated on its own and then subtracted: with total 3000
                // and discounts 250.7 and 100, the figure is 3000 - 350 = 2650. If no option has a
                // discount, nothing is subtracted.
                totalAfterDiscountInt = Integer.valueOf(totalValue - (discountSum != null ? (int) discountSum.doubleValue() : 0));
            } else {
                totalAfterDiscountInt = null;
            }
            // first option that has a non-empty subtitle
            for (Object element : options) {
                if (((PlanOption) element).subtitle.length() > 0) {
                    obj = element;
                    break;
                }
            }
            PlanOption serviceOption = (PlanOption) obj;
            String str;
            if (serviceOption == null || (str = serviceOption.subtitle) == null) {
                str = "";
            }
            // Both amounts are shown as whole numbers followed by the tenge sign.
            String totalAfterDiscountString = totalAfterDiscountInt + " ₸";
            String totalString = totalInt + " ₸";
            String translate = this.host.translate("fmc_constructor_continue_title");
            composer.startReplaceGroup(-1746271574);
            // Uses | rather than || so every changed() call runs and records its value on each
            // composition.
            boolean changedInstance = composer.changed(this.viewModel) | composer.changed(successState) | composer.changed(this.callbacks);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt only when an input changed or nothing is stored yet, so the
            // callback keeps the same identity otherwise.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SaveQrAction(this.viewModel, successState, 1, this.callbacks);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onContinue = (Function0) rememberedValue;
            composer.endReplaceGroup();
            BottomBarComponents.PricePlanCostBottomBar(0, composer, null, totalAfterDiscountString, totalString, str, translate, onContinue);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
