/*
 * Drives a transport ticket payment screen. Each request starts when a value is posted to a
 * trigger LiveData, which switchMap turns into a repository call whose LiveData becomes the
 * matching state. refreshAmount$default uses its flags to choose between launching one of two
 * coroutines and posting the subscription id to fetch a ticket PDF. loadTicket saves a PDF
 * response body to a file off the main thread and reports the outcome through the result events.
 * The subscription id is shared by the refresh path and the saved file's name.
 */
package app.payment;

import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel;
import my.beeline.hub.data.repository.velviVia.DorteDorRepository;
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepository;
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepository;
import app.callbacks6.CallbackDispatcher;
import app.consumers.LambdaConsumer;
import app.di.modules.SwitchedHandler;
import app.dispatch.DispatchCallback;
import my.beeline.hub.ui.common.base.BaseViewModel;
import app.pdf.PdfState;
import my.beeline.hub.utils.Event;
import app.phone.TransferResult;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.ResponseBody;
import android.annotation.SuppressLint;
import java.math.BigDecimal;
import java.util.HashMap;

public final class JalvoLorViewModel extends BaseViewModel {
    public final DorteDorRepository dorteDorRepository;
    public final InnoforceRepository innoforceRepository;
    public final TolemRepository tolemRepository;
    public String paymentSource;
    /**
     * Starts at 0 and is read by refreshAmount$default, which does nothing while this is null.
     */
    public Long subscriptionId;
    public final MutableLiveData<String> sourceTrigger;
    public final MediatorLiveData sourceState;
    public final MutableLiveData<TransportFormModel.SMSAndOnayPayTransportModel> smsPayTrigger;
    public final MediatorLiveData smsPayState;
    public final MutableLiveData<Long> subscriptionTrigger;
    public final MediatorLiveData subscriptionState;
    public TransportFormModel formModel;
    public final MutableStateFlow pageScope;
    public final MutableLiveData<Event<TransferResult>> amountTrigger;
    public final MutableLiveData<Event<String>> paymentResult;
    public final MutableLiveData<Event<Unit>> successResult;
    public final MutableLiveData<Event<Unit>> errorResult;
    public final MutableLiveData<HashMap<String, Long>> balanceTrigger;
    public final MediatorLiveData balanceState;

    public JalvoLorViewModel(DorteDorRepository dorteDorRepository, TolemRepository tolemRepository, InnoforceRepository innoforceRepository) {
        this.dorteDorRepository = dorteDorRepository;
        this.tolemRepository = tolemRepository;
        this.innoforceRepository = innoforceRepository;
        this.paymentSource = "FROM_TRANSPORT_STATUS";
        this.subscriptionId = 0L;

        this.sourceTrigger = new MutableLiveData<>();
        // For each id posted to sourceTrigger, switchMap queries the repository again and drops
        // the previous id's LiveData, so only the latest ticket's data reaches observers, and only
        // while sourceState is observed.
        this.sourceState = (MediatorLiveData) Transformations.switchMap(this.sourceTrigger, (String id) -> this.dorteDorRepository.getTransportTicket(id));

        this.smsPayTrigger = new MutableLiveData<>();
        this.smsPayState = (MediatorLiveData) Transformations.switchMap(this.smsPayTrigger, new SwitchedHandler(7, this));

        this.subscriptionTrigger = new MutableLiveData<>();
        // Posting an id here, as the last branch of refreshAmount$default does, fetches that
        // ticket's PDF into subscriptionState.
        this.subscriptionState = (MediatorLiveData) Transformations.switchMap(this.subscriptionTrigger, (Long ticketId) -> this.dorteDorRepository.getTransportTicketPdf(ticketId));
        // Holds the empty PDF state until something sets a new value.
        this.pageScope = StateFlowKt.MutableStateFlow(PdfState.EmptyState.instance);
        this.amountTrigger = new MutableLiveData<>();
        this.paymentResult = new MutableLiveData<>();
        this.successResult = new MutableLiveData<>();
        this.errorResult = new MutableLiveData<>();
        this.balanceTrigger = new MutableLiveData<>();
        // The map must hold "num", "fromZone", "toZone" and "txnId". A missing txnId makes
        // longValue throw NullPointerException inside switchMap, while any other missing key
        // passes null to the repository.
        this.balanceState = (MediatorLiveData) Transformations.switchMap(this.balanceTrigger, (HashMap<String, Long> params) -> this.dorteDorRepository.getTransportTicketRetry(
                params.get("num"), params.get("fromZone"), params.get("toZone"), ((Number) params.get("txnId")).longValue()));
    }

    /**
     * The mask bits mark arguments left at their defaults: bit 1 forces flag to false, and bit 2
     * turns the second flag from true to false. Example: mask 0 with flag true leaves both true
     * and posts the id for a PDF, mask 2 with flag true launches HelperService, mask 1 launches
     * AccountRowClickListener, and mask 3 leaves both false and also posts the id.
     */
    public static void refreshAmount$default(JalvoLorViewModel viewModel, boolean flag, int mask) {
        if ((mask & 1) != 0) {
            flag = false;
        }

        boolean secondFlag = true;
        if ((mask & 2) != 0) {
            secondFlag = false;
        }

        Number id = viewModel.subscriptionId;
        if (id != null) {
            long value = id.longValue();
            // Only the two mixed cases launch coroutines, and both run in the view model scope, so
            // they are cancelled when the view model is cleared.
            if (flag && !secondFlag) {
                // The BigDecimal is built from the subscription id itself, so id 42 gives an
                // amount of 42.
                BigDecimal amount = new BigDecimal(value);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HelperService(viewModel, amount, null));
            } else if (!flag && secondFlag) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountRowClickListener(viewModel, value, null));
            } else {
                // postValue may be called from any thread; the value is delivered to
                // subscriptionTrigger on the main thread.
                viewModel.subscriptionTrigger.postValue(value);
            }
        }
    }


    @SuppressLint("CheckResult")
    public final void loadTicket(ResponseBody response) {
        // A null body does nothing, so no error event is posted in that case.
        if (response != null) {
            // Kind 0 of PdfExportTask saves the body to a file whose name includes subscriptionId,
            // so the id should be set before this runs.
            PdfExportTask task = new PdfExportTask(response, 0, this);
            // The file is written on the io scheduler and the result is observed on the main
            // thread, so the callbacks below may update UI state.
            Single fileSource = Single.fromCallable(task).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            Single fileSingle = fileSource.observeOn(mainScheduler);
            CallbackDispatcher onSuccess = new CallbackDispatcher(7, this);
            LambdaConsumer successConsumer = new LambdaConsumer(9, onSuccess);
            // On failure this hides the progress indicator and posts one error event; success is
            // routed to CallbackDispatcher with kind 7.
            kotlin.jvm.functions.Function1<Object, Object> onError = error -> {
                hideProgress();
                errorResult.postValue(new Event<>(Unit.INSTANCE));
                return Unit.INSTANCE;
            };
            DispatchCallback errorConsumer = new DispatchCallback(9, onError);
            fileSingle.subscribe(successConsumer, errorConsumer);
        }
    }

}
