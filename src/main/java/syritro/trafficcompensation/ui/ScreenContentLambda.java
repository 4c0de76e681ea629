/*
 * Wraps a call to SyriTroTrafficCompensation as a function of Composer and flags. This lets the
 * screen be redrawn with the state, action callback, content callback and localization captured at
 * construction.
 */
package syritro.trafficcompensation.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhonesList;
import my.beeline.android.syritro.features.trafficcompensation.ui.SyriTroTrafficCompensationContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.localization.LocalizationManager;

public final class ScreenContentLambda implements Function2 {
    public final TrafficCompensationPhonesList viewModel;
    public final Function1 onAction;
    public final Function0 content;
    public final LocalizationManager context;
    /**
     * Holds the changed flags of the original call. Keeping them means each redraw starts from the
     * same value rather than from the flags it is invoked with.
     */
    public final int flags;

    public ScreenContentLambda(TrafficCompensationPhonesList trafficCompensationState, Function1 function1, Function0 function0, LocalizationManager translator, int i) {
        this.viewModel = trafficCompensationState;
        this.onAction = function1;
        this.content = function0;
        this.context = translator;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is forced on before the captured flags are passed to RecomposeScopeImplKt.updateChangedFlags, so the same result is
        // produced on every restart.
        int u = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The captured fields go in their declared order, followed by the composer and the
        // computed flags.
        SyriTroTrafficCompensationContentKt.SyriTroTrafficCompensation(this.viewModel, this.onAction, this.content, this.context, composer, u);
        return Unit.INSTANCE;
    }
}
