/*
 * Picks one asynchronous mobile-number-porting job from its Bundle argument at construction and
 * publishes the outcome through a single LiveData of Result<MessageScreen>. Each job is an RxJava
 * 2 chain converted to a v3 disposable and added to the base class's disposable container, so
 * clearing that container ends the work. The status check turns a missing message screen into an
 * empty result. The silent check and the payment check start after a timer and post only screens
 * that pass a filter. Results go out with postValue, so background threads can deliver them.
 */
package my.beeline.selfservice.ui.mnp.mnploader

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics3.AnalyticsTracker
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import app.selfservice.flow.MnpDependencies

class MNPLoaderViewModel(
    val arguments: Bundle?,
    private val mnpInteractor: MnpDependencies,
    private val selfServiceAnalytics: AnalyticsTracker
) : BaseViewModel() {

    private val loaderResult = MutableLiveData<Result<MessageScreen>>()

    /**
     * Hands out the mutable instance itself, so callers can both observe it and post to it.
     */
    fun loaderResult(): MutableLiveData<Result<MessageScreen>> {
        return loaderResult
    }

    init {
        // A null Bundle, a missing key or an unrecognised value starts no job, so loaderResult
        // then never gets a value from here.
        when (arguments?.getString(LOADER)) {
            MNP_RETRY -> retryMnpOperation()
            MNP_SILENT_STATUS -> checkMNPOperationStatusSilently()
            MNP_STATUS -> checkMnpOperationStatus()
            PAYMENT_STATUS -> checkPaymentStatus()
            TRANSFORM_TOKEN -> transformSelfServiceTokenToMainAppToken()
        }
    }

    /**
     * Posts loading on subscribe, then the screen. A response with a null value is turned into an
     * error carrying a marker message. The error handler matches that exact text and maps it to
     * Result.empty(); any other throwable is posted as an error.
     */
    fun checkMnpOperationStatus() {
        disposable.add(RxJavaBridge.toV3Disposable(
            mnpInteractor
                .getMnpOperationStatus(false)
                .doOnSubscribe { setMNPStatusResult(Result.loading()) }
                .flatMap {
                    if (it.value == null) {
                        Single.error<MessageScreen>(Throwable("message screen = null"))
                    } else {
                        Single.just(it.value)
                    }
                }
                .subscribe(
                    { setMNPStatusResult(Result.messageScreen(it)) },
                    {
                        // пустой экран сообщения не считается ошибкой
                        if (it.message == "message screen = null") {
                            setMNPStatusResult(Result.empty())
                        } else {
                            setMNPStatusResult(Result.error(it))
                        }
                    }
                )
        ))
    }

    /**
     * Waits 15 seconds, then requests the status with the silent flag set to true. A screen whose
     * first action points to the status link is dropped by the filter. The error callback posts
     * nothing, so a failure or a null value leaves loaderResult unchanged.
     */
    private fun checkMNPOperationStatusSilently() {
        disposable.add(RxJavaBridge.toV3Disposable(
            Single
                .timer(15, TimeUnit.SECONDS)
                .flatMap { requestSilentStatus(this, it) }
                .flatMap {
                    if (it.value == null) {
                        Single.error<MessageScreen>(Throwable("message screen = null"))
                    } else {
                        Single.just(it.value)
                    }
                }
                .toFlowable()
                .filter { it.actions?.firstOrNull()?.url != "https://bee.gg/mnp-status" }
                .subscribe({ screen ->
                    sendAnalytics(screen?.actions)
                    if (screen?.actions?.firstOrNull()?.url != "https://bee.gg/mnp-status") {
                        loaderResult.postValue(Result.messageScreen(screen))
                    }
                }, {
                })
        ))
    }

    private fun sendAnalytics(actions: List<ActionButton>?) {
        // A null list sends nothing. The event is sent once per matching action, so two matching
        // actions send it twice.
        actions?.forEach {
            // Any action pointing to the pin-code link sends the analytics event, whatever
            // its position in the list.
            if (it.url == "https://bee.gg/pin-code") {
                // значит порт завершен успешно
                selfServiceAnalytics.sendEvent(
                    "\u0423\u0441\u043f\u0435\u0448\u043d\u0430\u044f_\u043f\u043e\u0440\u0442\u0430\u0446\u0438\u044f_\u043d\u043e\u043c\u0435\u0440\u0430"
                )
            }
        }
    }

    /**
     * After an initial 10-second delay, calls makeMNPPayment and resubscribes 10 seconds after
     * each completion, which keeps polling until disposed. distinctUntilChanged drops a response
     * equal to the previous one, and only responses with showMsgScreen true are posted. On
     * failure, doOnError posts the repacked error before the error ends the chain, and the final
     * error callback adds nothing.
     */
    private fun checkPaymentStatus() {
        disposable.add(RxJavaBridge.toV3Disposable(
            Observable
                .timer(10, TimeUnit.SECONDS)
                .flatMap {
                    mnpInteractor.mnpRepository
                        .makeMNPPayment()
                        .subscribeOn(Schedulers.io())
                        .doOnError { error ->
                            loaderResult.postValue(Result.error(repackErrorMessage(error)))
                        }
                        // повторный запрос каждые 10 секунд
                        .repeatWhen { it.delay(10, TimeUnit.SECONDS) }
                }
                .distinctUntilChanged()
                .filter { it.showMsgScreen == true }
                .subscribe(
                    { loaderResult.postValue(Result.messageScreen(it)) },
                    { }
                )
        ))
    }

    /**
     * Posts the returned screen directly; errors are routed through setMNPStatusResult.
     */
    fun retryMnpOperation() {
        disposable.add(RxJavaBridge.toV3Disposable(
            mnpInteractor.mnpRepository.retryMnpOperation()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { loaderResult.postValue(Result.messageScreen(it)) },
                    { setMNPStatusResult(Result.error(it)) }
                )
        ))
    }

    /**
     * Success carries no screen, so observers receive Result.success with null instead of a
     * message screen.
     */
    fun transformSelfServiceTokenToMainAppToken() {
        disposable.add(RxJavaBridge.toV3Disposable(
            mnpInteractor
                .transformSelfServiceTokenToMainAppToken()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        loaderResult.postValue(Result.success(null))
                    },
                    {
                        loaderResult.postValue(Result.error(it))
                    }
                )
        ))
    }

    /**
     * A null result is dropped and nothing is posted; non-null results go out with postValue,
     * which is safe to call off the main thread.
     */
    private fun setMNPStatusResult(result: Result<MessageScreen>?) {
        result?.let {
            loaderResult.postValue(it)
        }
    }

    /**
     * Values stored under LOADER in the arguments Bundle select the job that init starts; each
     * constant matches one branch there.
     */
    companion object {
        const val LOADER = "loader"
        const val MNP_STATUS = "status"
        const val MNP_SILENT_STATUS = "silent_status"
        const val PAYMENT_STATUS = "payment_status"
        const val TRANSFORM_TOKEN = "transform_token"
        const val MNP_RETRY = "retry"

        /** The silent check's request once its 15-second timer fires: the operation status, silently. */
        fun requestSilentStatus(viewModel: MNPLoaderViewModel, tick: Long) =
            viewModel.mnpInteractor.getMnpOperationStatus(true)
    }
}
