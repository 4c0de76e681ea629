/*
 * Zero-argument callback whose behaviour is chosen by variant. It holds three untyped captured
 * values whose meaning depends on that variant. Variant 0 treats them as view model, coroutine
 * scope and sheet state. Any other variant treats them as an event, a one-argument callback and a
 * zero-argument callback. A value of the wrong type for the chosen variant throws
 * ClassCastException at invoke time.
 */
package app.dorleren.ui;

import app.popup.ModalSheetState;
import app.sport.model.TalroVoEvent;
import consumption.ConsumptionContract;

public final class ScreenActionHandler implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects the period-selection path; every other value takes the event path.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenActionHandler(Object obj, Object obj2, int i, Object obj3) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Object obj = this.first;
                ((DefaultDorleRenComponent) obj).updateState(ConsumptionContract.SelectPeriodBottomSheetState.SELECT_PERIOD_TYPE);
                DorleRenRefreshSuspend refresh = new DorleRenRefreshSuspend((ModalSheetState) this.third);
                // Launched with an empty extra context and default start, so it runs on the
                // scope's own context and the handler returns without waiting.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.second, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> refresh.invoke(scope, continuation));
                return kotlin.Unit.INSTANCE;
            default:
                Object obj2 = this.first;
                TalroVoEvent talroVoEvent = (TalroVoEvent) obj2;
                Object obj3 = this.second;
                boolean z = talroVoEvent.isEventOnline();
                Object obj4 = this.third;
                // Offline event: passed to the one-argument callback. Online event: the
                // zero-argument callback runs instead and the event is not passed on.
                if (!z) {
                    ((kotlin.jvm.functions.Function1) obj3).invoke(talroVoEvent);
                } else {
                    ((kotlin.jvm.functions.Function0) obj4).invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
