/*
 * Drives a loading screen in the number-purchase flow: the Bundle's LOADER value picks one
 * background job at construction, and every job reports through the single loaderResult LiveData
 * as a message screen, empty, success or error Result. Jobs run on RxJava 3 and are added to the
 * base class's disposable. The payment and silent status jobs poll without end, swallowing
 * failures and trying again, while the other jobs make a single request.
 */
package my.beeline.selfservice.ui.buynumber.purchaseloader

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import app.selfservice.flow.NumberPurchaseUseCase
import my.beeline.hub.session.SessionExpiredHolder
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit

class NumberPurchaseLoaderViewModel(private val arguments: Bundle?,
                                    private val numbersInteractor: NumberPurchaseUseCase,
                                    private val selfServiceAnalytics: AnalyticsTracker) : BaseViewModel() {

    /**
     * Written only with postValue, since results arrive on background threads; this one stream is
     * shared by every loader kind.
     */
    private val loaderResult = MutableLiveData<Result<MessageScreen?>?>()

    init {
        // A null Bundle, a missing key or an unknown value matches no branch, so no job starts and
        // loaderResult stays unset.
        when (arguments?.getString(LOADER)) {
            PURCHASE_STATUS -> checkPurchaseStatus()
            PAYMENT_STATUS -> checkPaymentStatus()
            TRANSFORM_TOKEN -> transformSelfServiceTokenToMainAppToken()
            PURCHASE_SILENT_ESIM_STATUS -> checkPurchaseStatusSilently("https://bee.gg/send-esim-certificate")
            PURCHASE_SILENT_PURCHASE_STATUS -> checkPurchaseStatusSilently("https://bee.gg/number-purchase-status")
            PURCHASE_RETRY -> purchaseRetry()
        }
    }

    private fun checkPaymentStatus() {
        // A failure posts an error Result, then retry() resubscribes the whole chain, including
        // the first 10 second timer. Only replies with showMsgScreen true reach the subscriber, so
        // false or null replies are dropped and polling goes on.
        disposable.add(
            Observable.timer(10, TimeUnit.SECONDS)
                    .flatMap {
                        // payment status is requested again every 10 seconds
                        RxJavaBridge.toV3Observable(numbersInteractor.numbersRepository
                            .makePayment())
                            .subscribeOn(Schedulers.io())
                            .doOnError { error ->
                                loaderResult.postValue(Result.error(repackErrorMessage(error)))
                            }
                            .repeatWhen { it.delay(10, TimeUnit.SECONDS) }
                    }
                    .retry()
                    .filter {
                        it.showMsgScreen == true
                    }
                    .subscribe(
                        {
                            loaderResult.postValue(Result.messageScreen(it))
                        },
                        {
                        }
                    )
        )
    }


    /**
     * Each round waits 15 seconds before asking, because repeat() and retry() resubscribe from the
     * timer. Example: a screen whose first action URL equals keepSilenceUntil is dropped and
     * polled again, while a screen with no actions passes, since firstOrNull gives null.
     */
    private fun checkPurchaseStatusSilently(keepSilenceUntil: String) {
        disposable.add(
            Single.timer(15, TimeUnit.SECONDS)
                .flatMap { numbersInteractor.checkPurchaseStatus() }
                .flatMap {
                    // A null value becomes an error; retry below then polls again after the
                    // next 15 second wait.
                    if (it.value == null) {
                        Single.error<MessageScreen>(Exception("message screen = null"))
                    } else {
                        Single.just<MessageScreen>(it.value)
                    }
                }
                // polls again every 15 seconds; screens whose first action leads to keepSilenceUntil are not shown
                .repeat()
                .retry()
                .filter { it.actions?.firstOrNull()?.url != keepSilenceUntil}
                .subscribe(
                    { msgScreen ->
                        sendAnalytics(msgScreen?.actions)
                        if (msgScreen?.actions?.firstOrNull()?.url != keepSilenceUntil) {
                            loaderResult.postValue(Result.messageScreen(msgScreen))
                        }
                    },
                    {
                        //do nothing
                    }
                )
        )
    }

    /**
     * Sends the fixed event once per action whose URL is the pin-code link, so two such actions
     * send it twice; a null list sends nothing.
     */
    private fun sendAnalytics(actions: List<ActionButton>?) {
        actions?.forEach {
            if (it.url == "https://bee.gg/pin-code") selfServiceAnalytics.sendEvent("\u0423\u0441\u043f\u0435\u0448\u043d\u0430\u044f_\u043f\u043e\u043a\u0443\u043f\u043a\u0430_\u043d\u043e\u043c\u0435\u0440\u0430")
        }
    }

    /**
     * One request with no polling: a null value posts Result.empty, and a failure is logged as
     * processEnded for the buy number process before the repacked error Result is posted.
     */
    fun checkPurchaseStatus() {
        disposable.add(
                numbersInteractor
                        .checkPurchaseStatus()
                        .subscribe({
                            run {
                                when (it.value) {
                                    null -> loaderResult.postValue(Result.empty<MessageScreen?>())
                                    else -> loaderResult.postValue(Result.messageScreen(it.value!!))
                                }
                            }
                        }, {
                            run {
                                selfServiceAnalytics.logEvent(AnalyticsTracker.AnalyticsEvent(
                                    eventName = "processEnded",
                                    error = it as Exception,
                                    process = "buy number"))
                                loaderResult.postValue(Result.error(repackErrorMessage(it)))
                            }
                        })
        )
    }

    /**
     * Returns the mutable LiveData itself rather than a read-only view.
     */
    fun loaderResult(): MutableLiveData<Result<MessageScreen?>?> = loaderResult

    /**
     * A single retry request, converted from RxJava 2 through RxJavaBridge and run on the io
     * scheduler; its screen or repacked error is posted once.
     */
    fun purchaseRetry() {
        disposable.add(
            RxJavaBridge.toV3Single(numbersInteractor.numbersRepository
                .retryNumberPurchase())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    loaderResult.postValue(Result.messageScreen(it))
                }, { error ->
                    loaderResult.postValue(Result.error(repackErrorMessage(error)))
                })
        )
    }

    fun transformSelfServiceTokenToMainAppToken() {
        // The app-wide session-expired flag is cleared before authorizeForPurchase is subscribed.
        KoinJavaComponent.get<SessionExpiredHolder>(SessionExpiredHolder::class.java).clear()
        disposable.add(
                numbersInteractor
                        .authorizeForPurchase()
                        .subscribe({
                            // Success carries no screen: Result.success(null) only signals that
                            // authorizeForPurchase finished.
                            loaderResult.postValue(Result.success(null))
                        }, { error ->
                            loaderResult.postValue(Result.error(repackErrorMessage(error)))
                        })
        )
    }

    fun getArguments(): Bundle? = arguments

    /**
     * LOADER is the Bundle key read in init; the other constants are the values it accepts.
     */
    companion object {
        const val PURCHASE_STATUS = "status"
        const val PURCHASE_SILENT_ESIM_STATUS = "silent_esim_status"
        const val PURCHASE_SILENT_PURCHASE_STATUS = "silent_purchase_status"
        const val PAYMENT_STATUS = "payment_status"
        const val TRANSFORM_TOKEN = "transform_token"
        const val LOADER = "loader"
        const val PURCHASE_RETRY = "retry"
    }
}
