/*
 * Re-invokes one of four composables with the arguments captured at construction. The variant
 * field selects which one. first and second hold differently typed arguments per variant, and
 * invoke casts them back. The two typed constructors fix the variant at 0 or 2, while the general
 * constructor takes it from its last int. The second invoke argument is unboxed but unused, and
 * each branch passes a fixed flag value through ComposeUtils.updateChangedFlags.
 */
package app.ui.verification;

import addressselection.AddressSelectionContentKt;
import addressselection.AddressSelectionController;

import app.newsfeed.NewsWebViewKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import consumption.ConsumptionModels;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import helpers.ComposeUtils;

import ui.sections.CallsSectionContentKt;

public final class DeferredComposable implements Function2 {
    // Selects which composable this restart lambda invokes
    public final int variant;
    /**
     * Types by variant: 0 holds a Function0 and a PayByBalanceCallback, 1 holds an
     * AddressSelectionState and an AddressSelectionController, 2 holds a ConsumptionState and a
     * Function1, and any other value holds two Strings.
     */
    public final Object first;
    public final Object second;
    public final Function0 action;
    public final Modifier modifier;

    /**
     * The int i is not stored. Callers must pass first and second of the types their variant
     * expects, or invoke throws ClassCastException.
     */
    public DeferredComposable(Object obj, Object obj2, Function0 function0, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.action = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flag value comes from a constant per branch, not from the incoming obj2.
                int flags = ComposeUtils.updateChangedFlags(3073);
                AccountRowClickListener.content(this.action, (Function0) this.first, (PayByBalanceCallback) this.second, this.modifier, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = ComposeUtils.updateChangedFlags(1);
                AddressSelectionContentKt.AddressSelectionFields((AddressSelectionController.AddressSelectionState) this.first, (AddressSelectionController) this.second, this.action, this.modifier, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags3 = ComposeUtils.updateChangedFlags(3073);
                CallsSectionContentKt.CallsSectionContent((ConsumptionModels.ConsumptionState) this.first, this.action, (Function1) this.second, this.modifier, composer3, flags3);
                return Unit.INSTANCE;
            // The default branch handles variant 3 and any other value not matched above.
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags4 = ComposeUtils.updateChangedFlags(1);
                // This call takes the flags and composer first, unlike the other branches.
                NewsWebViewKt.NewsWebViewScreen(flags4, composer4, this.modifier, (String) this.first, (String) this.second, this.action);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 0. The first Function0 goes to action and the second to first, matching case
     * 0, which passes action before first; i is ignored.
     */
    public DeferredComposable(Function0 function0, Function0 function02, PayByBalanceCallback payByBalanceCallback, Modifier modifier, int i) {
        this.variant = 0;
        this.action = function0;
        this.first = function02;
        this.second = payByBalanceCallback;
        this.modifier = modifier;
    }

    /**
     * Fixes variant 2, with the Function1 stored in second and i ignored.
     */
    public DeferredComposable(ConsumptionModels.ConsumptionState consumptionState, Function0 function0, Function1 function1, Modifier modifier, int i) {
        this.variant = 2;
        this.first = consumptionState;
        this.action = function0;
        this.second = function1;
        this.modifier = modifier;
    }
}
