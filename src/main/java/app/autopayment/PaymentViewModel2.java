/*
 * Holds the repository, preferences and error mapper for a payment view model, plus an event
 * stream that others read through state.
 */
package app.autopayment;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import my.beeline.hub.data.payment.repository.CorePaymentRepository;
import my.beeline.hub.data.preferences.Preferences;
import app.network4.ApiErrorMapper;
import my.beeline.hub.ui.common.base.BaseViewModel;

public final class PaymentViewModel2 extends BaseViewModel {
    public final CorePaymentRepository repository;

    public final Preferences preferences;
    public final ApiErrorMapper resources;
    public final MutableSharedFlow events;
    public final SharedFlow state;

    public PaymentViewModel2(final CorePaymentRepository repository, final Preferences preferences, final ApiErrorMapper resources) {
        this.repository = repository;
        this.resources  = resources;
        this.preferences = preferences;
        // Events go into a shared flow, which the state exposes read-only.
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // The flow has no replay and no buffer. A collector of state therefore sees only events
        // emitted after it subscribes, and an emit suspends until every current collector has
        // taken the value.
        this.state = FlowKt.asSharedFlow(this.events);
    }
}
