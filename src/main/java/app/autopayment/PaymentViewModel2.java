package app.autopayment;

import channels.BaseInvoiceBinding;
import channels.MutableResourceFlow;
import veldetia.StateFlowSource;
import kotlinx.coroutines.flow.FlowKt;
import my.beeline.hub.data.payment.repository.CorePaymentRepository;
import my.beeline.hub.data.preferences.Preferences;
import app.network4.ApiErrorMapper;
import my.beeline.hub.ui.common.base.BaseViewModel;

public final class PaymentViewModel2 extends BaseViewModel {
    public final CorePaymentRepository repository;

    public final Preferences preferences;
    public final ApiErrorMapper resources;
    public final MutableResourceFlow events;
    public final StateFlowSource state;

    public PaymentViewModel2(final CorePaymentRepository repository, final Preferences preferences, final ApiErrorMapper resources) {
        this.repository = repository;
        this.resources  = resources;
        this.preferences = preferences;
        // Events go into a resource flow, and the state exposes its latest value.
        this.events = BaseInvoiceBinding.create(0, 7, null);
        this.state = FlowKt.asSharedFlow(this.events);
    }
}
