/*
 * Runs the SMS-code step of password restore. init stores the account and calls requestSms, which
 * shows loading and asks the repository to send a code. On success it records the send time and
 * starts a countdown that pushes the remaining seconds into viewState as RequestSmsState. sendSms
 * verifies the entered code and emits either the returned token or an error state. init must run
 * first, because both calls use the stored account.
 */
package my.beeline.hub.ui.auth.forgot_password.sms_confirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class RestoreSmsConfirmViewModel(
    private val restorePasswordRepository: RestorePasswordRepository,
    private val baseErrorHandler: ErrorHandler,
) : BaseViewModel() {

    /**
     * Posts false when a countdown subscribes and true when it ends, each wrapped in a one-shot
     * Event.
     */
    val resendSmsEnabled: MutableLiveData<Event<Boolean>> = MutableLiveData<Event<Boolean>>()

    private val mutableViewState = MutableStateFlow<RestoreSmsConfirmState>(RestoreSmsConfirmState.RequestSmsState(""))
    val viewState: StateFlow<RestoreSmsConfirmState>
        get() = mutableViewState.asStateFlow()

    /**
     * Send time in epoch milliseconds; startResendTimer measures the two-minute window from it.
     */
    var otpSendMillis = 0L
    private var canSend = true
    /**
     * Holds the countdown subscriptions so onCleared can stop them once the ViewModel is
     * discarded.
     */
    private val resendTimerDisposables = CompositeDisposable()
    private var account = ""

    fun init(account: String) {
        this.account = account
        requestSms()
    }

    fun requestSms() {
        viewModelScope.launch {
            try {
                mutableViewState.value = RestoreSmsConfirmState.LoadingState
                restorePasswordRepository.requestSms(account)
                // Set only after the request succeeds, and before startResendTimer, which reads it
                // to compute the remaining time.
                otpSendMillis = System.currentTimeMillis()
                startResendTimer()
            } catch (ex: Exception) {
                val error = baseErrorHandler.handleError(ex)
                mutableViewState.value = RestoreSmsConfirmState.RequestSmsErrorState(error)
            }
        }
    }

    fun sendSms(code: String) {
        // Codes shorter than four characters are ignored, so no request or state change happens.
        if (code.length < 4 || !canSend)
            return
        viewModelScope.launch {
            try {
                mutableViewState.value = RestoreSmsConfirmState.LoadingState
                // The token from verifySms is passed on in SmsSuccessState for the next restore
                // step.
                val token = restorePasswordRepository.verifySms(account, code).token
                mutableViewState.value = RestoreSmsConfirmState.SmsSuccessState(token)
            } catch (ex: Exception) {
                val error = baseErrorHandler.handleError(ex)
                mutableViewState.value = RestoreSmsConfirmState.EnteredSmsErrorState(error)
            }
        }
    }

    private fun disableResend() {
        resendSmsEnabled.postValue(Event(false))
    }

    private fun startResendTimer() {
        // Resending is allowed two minutes after the code was sent
        val leftTimerSec = (otpSendMillis + 120000 - System.currentTimeMillis()) / 1000

        // Right after a send, leftTimerSec is about 120, so ticks run 0 through 120 and the view
        // shows "120" down to "0". After the last tick the stream completes and resend is enabled
        // again.
        resendTimerDisposables.add(Observable
            .interval(0L, 1L, TimeUnit.SECONDS)
            .takeWhile { tick -> tick <= leftTimerSec }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disableResend() }
            .doOnTerminate {
                resendSmsEnabled.postValue(Event(true))
            }
            .subscribe { tick ->
                mutableViewState.value = RestoreSmsConfirmState.RequestSmsState((leftTimerSec - tick).toString())
            })
    }

    override fun onCleared() {
        resendTimerDisposables.clear()
        super.onCleared()
    }

}
