package app.ui.listener;

import app.callbacks2.DispatchingCallback;

import app.dispatch.DispatchCallback;
import app.dispatch.SwitchCallbackA;
import app.dispatch.SwitchCallbackB;

import rxoperators.IntervalSource;
import rxoperators.MapOperator;
import rxoperators.SourceObservable;
import rxoperators.SubscribeHookOperator;

import rx.MnpPaymentRequest;
import rx.Scheduler;

import rxandroid.Schedulers;
import rxschedulers.IoScheduler;
import rxinternal.Functions;
import rxinternal.ObjectHelper;
import rxobservers.CallbackObserver;

import functions.IndexedFunction;

import my.beeline.hub.ui.common.base.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import veldetia.MutableStateFlowFactory;

import androidx.lifecycle.P_2;

import my.beeline.hub.utils.Event;

import java.util.concurrent.TimeUnit;

import my.beeline.hub.data.repository.ErrorHandler;
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository;

/**
 * Holds the restore password state, including the timestamp that gates repeat requests.
 */
public final class RestorePasswordViewModel extends BaseViewModel {
    public final ErrorHandler errorHandler;
    public final P_2<Event<Boolean>> resultLiveData;
    public final RestorePasswordRepository repository;
    /**
     * Turned off while the countdown after a request runs.
     */
    public boolean isButtonEnabled = true;
    public String phone = "";
    public long lastRequestTime;
    public final MutableStateFlow uiState;

    public RestorePasswordViewModel(RestorePasswordRepository repository, ErrorHandler errorHandler) {
        this.repository = repository;
        this.errorHandler = errorHandler;
        this.resultLiveData = new P_2<>();
        this.uiState = MutableStateFlowFactory.create(new RestorePasswordState.Content(""));
    }

    // Counts down the seconds left of the two-minute wait after the last request.
    public static final void startCountdown(RestorePasswordViewModel viewModel) {
        // Seconds left of a 120000 ms window; with the last request 30 s ago this gives 90.
        // Integer division rounds down, and the value can be negative once the window has passed.
        long remainingSeconds = (viewModel.lastRequestTime + 120000L - System.currentTimeMillis()) / 1000L;
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = IoScheduler.a;
        ObjectHelper.b(unit, "unit is null");
        ObjectHelper.b(scheduler, "scheduler is null");
        // Emits a tick index every second, starting with no delay.
        IntervalSource interval = new IntervalSource(Math.max(0L, 0L), Math.max(0L, 1L), scheduler);
        // Ticks are mapped against the starting remaining seconds, giving the countdown values.
        RemainingSecondsMapper mapper = new RemainingSecondsMapper(remainingSeconds);
        IndexedFunction mapFunction = new IndexedFunction(7, mapper);
        // Ticks run on a background scheduler and are delivered on the main thread so the UI can
        // be updated.
        SourceObservable ticks = new MapOperator<>(interval, mapFunction).subscribeOn(IoScheduler.b).observeOn(Schedulers.a());
        DispatchingCallback tickCallback = new DispatchingCallback(5, viewModel);
        DispatchCallback onNext = new DispatchCallback(8, tickCallback);
        // The final action runs on completion or disposal, so the view model is reset either way.
        MnpPaymentRequest countdown = new SubscribeHookOperator<>(ticks, onNext).doFinally(new SwitchCallbackA(7, viewModel));
        ActionClickWrapper finishAction = new ActionClickWrapper(remainingSeconds, viewModel);
        SwitchCallbackB onComplete = new SwitchCallbackB(8, finishAction);
        Functions.h_2 onError = Functions.e;
        Functions.c_2 emptyAction = Functions.c;
        // The subscription is not kept, so nothing here cancels the countdown.
        countdown.subscribe(new CallbackObserver<>(onComplete, onError, emptyAction));
    }
}
