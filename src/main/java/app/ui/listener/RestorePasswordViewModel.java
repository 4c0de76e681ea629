package app.ui.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dispatch.DispatchCallback;
import app.dispatch.SwitchCallbackA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import my.beeline.hub.ui.common.base.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.utils.Event;

import java.util.concurrent.TimeUnit;

import my.beeline.hub.data.repository.ErrorHandler;
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository;

/**
 * Holds the restore password state, including the timestamp that gates repeat requests.
 */
public final class RestorePasswordViewModel extends BaseViewModel {
    public final ErrorHandler errorHandler;
    public final MutableLiveData<Event<Boolean>> resultLiveData;
    public final RestorePasswordRepository repository;
    /**
     * Turned off while the countdown after a request runs.
     */
    public boolean isButtonEnabled = true;
    public String phone = "";
    public long lastRequestTime;
    public final MutableStateFlow uiState;
    private Disposable countdownDisposable;

    public RestorePasswordViewModel(RestorePasswordRepository repository, ErrorHandler errorHandler) {
        this.repository = repository;
        this.errorHandler = errorHandler;
        this.resultLiveData = new MutableLiveData<>();
        this.uiState = StateFlowKt.MutableStateFlow(new RestorePasswordState.Content(""));
    }

    // Counts down the seconds left of the two-minute wait after the last request.
    public static final void startCountdown(RestorePasswordViewModel viewModel) {
        // Seconds left of a 120000 ms window; with the last request 30 s ago this gives 90.
        // Integer division rounds down, and the value can be negative once the window has passed.
        long remainingSeconds = (viewModel.lastRequestTime + 120000L - System.currentTimeMillis()) / 1000L;
        TimeUnit unit = TimeUnit.SECONDS;
        // Emits a tick index every second, starting with no delay.
        Observable<Long> interval = Observable.interval(0L, 1L, unit, Schedulers.computation()).take(Math.max(0L, remainingSeconds + 1L));
        // Ticks are mapped against the starting remaining seconds, giving the countdown values.
        // Ticks run on a background scheduler and are delivered on the main thread so the UI can
        // be updated.
        Observable<Long> ticks = interval.map(tick -> remainingSeconds - tick).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<Object, Object> tickCallback = tick -> {
            viewModel.isButtonEnabled = false;
            return Unit.INSTANCE;
        };
        DispatchCallback onNext = new DispatchCallback(8, tickCallback);
        // The final action runs on completion or disposal, so the view model is reset either way.
        Observable<Long> countdown = ticks.doOnNext(onNext).doFinally(new SwitchCallbackA(7, viewModel));
        RestorePasswordCallback finishAction = new RestorePasswordCallback(remainingSeconds, viewModel);
        // The subscription is kept so that a new countdown or clearing the view model cancels it.
        if (viewModel.countdownDisposable != null) {
            viewModel.countdownDisposable.dispose();
        }
        viewModel.countdownDisposable = countdown.subscribe(finishAction::invoke);
    }

    @Override
    protected void onCleared() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onCleared();
    }
}
