/*
 * Packs one of three Compose calls into a function of Composer and flags, chosen by kind. Each
 * branch passes the captured changed value, with its lowest bit set, through updateChangedFlags.
 * Kind 0 draws one traffic-compensation phone item, kind 1 the cost and cashback price block, and
 * any other kind the choose-city content.
 */
package syritro.trafficcompensation.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.shop.model.CostCashbackModel;

import chooseCity.ChooseCityComponentsKt;
import chooseCity.ChooseCityParams;

import geolocation.presentation.CityPickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhone;
import my.beeline.android.syritro.features.trafficcompensation.ui.SyriTroTrafficCompensationContentKt;
import my.beeline.hub.localization.LocalizationManager;

import tariff.component.PriceBlockKt;

public final class WidgetRenderLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object onAction;
    public final int changed;

    /**
     * In the general form i becomes changed and i2 selects the branch. The caller must fill first,
     * second and onAction with the types that branch casts to.
     */
    public WidgetRenderLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.onAction = obj3;
        this.changed = i;
    }

    /**
     * The price-block form fixes kind 1 and stores the callback in onAction, the model in first
     * and the modifier in second, matching that branch's casts.
     */
    public WidgetRenderLambda(Function1 function1, CostCashbackModel costCashbackModel, Modifier modifier, int i) {
        this.kind = 1;
        this.onAction = function1;
        this.first = costCashbackModel;
        this.second = modifier;
        this.changed = i;
    }

    // kind selects which composable is rendered
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, changed 4 gives 4 | 1 = 5, while a changed that is already odd,
                // such as 7, stays 7.
                int u = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SyriTroTrafficCompensationContentKt.TrafficCompensationItem((LocalizationManager) first, (TrafficCompensationPhone) second, (Function1) onAction, composer, u);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int u = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CostCashbackModel costCashbackModel = (CostCashbackModel) first;
                Modifier modifier = (Modifier) second;
                PriceBlockKt.CostCashbackBlock((Function1) onAction, costCashbackModel, modifier, composer, u, 0);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int u = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // In this branch onAction holds a Modifier.Companion, not a callback.
                ChooseCityComponentsKt.ChooseCityContent((CityPickerState) first, (ChooseCityParams) second, (Modifier.Companion) onAction, composer, u);
                return Unit.INSTANCE;
            }
        }
    }
}
