package app.payment;

import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel;
import my.beeline.hub.data.repository.velviVia.DorteDorRepository;
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepository;
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepository;
import app.callbacks.ResultCallback;
import app.callbacks2.DispatchingCallback;
import app.callbacks2.MultiActionLambda;
import app.callbacks6.CallbackDispatcher;
import app.callbacks6.ResultDispatcher;
import app.consumers.LambdaConsumer;
import app.di.modules.SwitchedHandler;
import app.dispatch.DispatchCallback;
import my.beeline.hub.ui.common.base.BaseViewModel;
import app.pdf.PdfState;
import my.beeline.hub.utils.Event;
import app.phone.TransferResult;
import androidx.lifecycle.O_2;
import androidx.lifecycle.P_2;
import androidx.lifecycle.l0_2;
import android.annotation.SuppressLint;
import gf.A_2;
import Wg.m0_2;
import Wg.n0_2;
import java.math.BigDecimal;
import java.util.HashMap;
import vF.E_2;

public final class JalvoLorViewModel extends BaseViewModel {
    public final DorteDorRepository dorteDorRepository;
    public final InnoforceRepository innoforceRepository;
    public final TolemRepository tolemRepository;
    public String paymentSource;
    public Long subscriptionId;
    public final P_2<String> sourceTrigger;
    public final O_2 sourceState;
    public final P_2<TransportFormModel.SMSAndOnayPayTransportModel> smsPayTrigger;
    public final O_2 smsPayState;
    public final P_2<Long> subscriptionTrigger;
    public final O_2 subscriptionState;
    public TransportFormModel formModel;
    public final m0_2 pageScope;
    public final P_2<Event<TransferResult>> amountTrigger;
    public final P_2<Event<String>> paymentResult;
    public final P_2<Event<A_2>> successResult;
    public final P_2<Event<A_2>> errorResult;
    public final P_2<HashMap<String, Long>> balanceTrigger;
    public final O_2 balanceState;

    public JalvoLorViewModel(DorteDorRepository dorteDorRepository, TolemRepository tolemRepository, InnoforceRepository innoforceRepository) {
        this.dorteDorRepository = dorteDorRepository;
        this.tolemRepository = tolemRepository;
        this.innoforceRepository = innoforceRepository;
        // Default payment source until a caller sets another one.
        this.paymentSource = "FROM_TRANSPORT_STATUS";
        this.subscriptionId = 0L;

        this.sourceTrigger = new P_2<>();
        this.sourceState = l0_2.a(this.sourceTrigger, new MultiActionLambda(11, this));

        this.smsPayTrigger = new P_2<>();
        this.smsPayState = l0_2.a(this.smsPayTrigger, new SwitchedHandler(7, this));

        this.subscriptionTrigger = new P_2<>();
        this.subscriptionState = l0_2.a(this.subscriptionTrigger, new ResultDispatcher(10, this));
        this.pageScope = n0_2.a(PdfState.EmptyState.instance);
        this.amountTrigger = new P_2<>();
        this.paymentResult = new P_2<>();
        this.successResult = new P_2<>();
        this.errorResult = new P_2<>();
        this.balanceTrigger = new P_2<>();
        this.balanceState = l0_2.a(this.balanceTrigger, new ResultCallback(9, this));
    }

    /**
     * Bit 1 of mask resets flag to false and bit 2 clears secondFlag, which starts as true. Only
     * flag=true with bit 2 set goes to the amount path; flag=false without bit 2 goes to the
     * account path; every other mix just posts the id.
     */
    public static void refreshAmount$default(JalvoLorViewModel viewModel, boolean flag, int mask) {
        if ((mask & 1) != 0) {
            flag = false;
        }

        boolean secondFlag = true;
        if ((mask & 2) != 0) {
            secondFlag = false;
        }

        // With no subscription id nothing is refreshed.
        Number id = viewModel.subscriptionId;
        if (id != null) {
            long value = id.longValue();
            if (flag && !secondFlag) {
                // The id value is used as the amount, so id 500 gives an amount of 500.
                BigDecimal amount = new BigDecimal(value);
                Tg.e_2.c(androidx.lifecycle.n0_2.a(viewModel), null, null, new HelperService(viewModel, amount, null), 3);
            } else if (!flag && secondFlag) {
                Tg.e_2.c(androidx.lifecycle.n0_2.a(viewModel), null, null, new AccountRowClickListener(viewModel, value, null), 3);
            } else {
                // Posting to the trigger makes subscriptionState recompute through its transform.
                viewModel.subscriptionTrigger.postValue(value);
            }
        }
    }


    /**
     * The subscription is not kept, so the load cannot be cancelled when this model is cleared.
     */
    @SuppressLint("CheckResult")
    public final void loadTicket(E_2 response) {
        // A null response is ignored and no success or error callback fires.
        if (response != null) {
            PdfExportTask task = new PdfExportTask(response, 0, this);
            // The file is written off the main thread, and the result is delivered on the main
            // scheduler so callbacks can touch UI state.
            Te.n_2 fileSource = new Te.h_2<>(task).h(cf.a_2.b);
            Ge.b_2 mainScheduler = Ge.a_2.a();
            Fe.m_2 fileSingle = new Te.k_2<>(fileSource, mainScheduler);
            CallbackDispatcher onSuccess = new CallbackDispatcher(7, this);
            LambdaConsumer successConsumer = new LambdaConsumer(9, onSuccess);
            DispatchingCallback onError = new DispatchingCallback(7, this);
            DispatchCallback errorConsumer = new DispatchCallback(9, onError);
            fileSingle.a(new Ne.g_2<>(successConsumer, errorConsumer));
        }
    }

}
