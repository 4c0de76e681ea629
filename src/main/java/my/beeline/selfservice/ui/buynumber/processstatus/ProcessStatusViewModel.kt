/*
 * Tracks the status of a number purchase for a screen and exposes the number's price and a
 * loading/success/error status as LiveData. On creation it loads the price once.
 * checkPaymentStatus and checkProcessStatus each post loading and then a result.
 * checkProcessStatus calls itself again on a timer while the server data asks for an update, using
 * a longer first delay. It logs an analytics event when polling ends on a pin-code action or
 * fails. Every subscription goes into the base class's disposable container.
 */
package my.beeline.selfservice.ui.buynumber.processstatus

import app.analytics3.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import java.util.concurrent.TimeUnit

class ProcessStatusViewModel(
    private val numbersInteractor: NumberPurchaseUseCase,
    val selfServicesAnalytics: AnalyticsTracker
) : BaseViewModel() {

    companion object {
        private const val IS_NEED_UPDATE = "is_need_update"
        /**
         * Seconds before the first re-poll; each later re-poll waits PERIODIC_INTERVAL instead.
         */
        private const val FIRST_INTERVAL = 15L
        private const val PERIODIC_INTERVAL = 5L
    }

    val processStatus = MutableLiveData<Result<ServerDrivenDesignDto>>()
    private val amount = MutableLiveData<Int>()
    fun amount(): LiveData<Int> = amount
    fun processStatus(): LiveData<Result<ServerDrivenDesignDto>> = processStatus

    /**
     * Picks the timer delay: true until the first timer fires, so waits run 15, then 5, 5 and so
     * on seconds. Nothing sets it back to true, so later polling in this view model waits 5
     * seconds from the start.
     */
    internal var isFirstCheck = true

    init {
        // A missing price and a failed lookup both post 0, so amount observers get a value in
        // either case.
        disposable.add(
            numbersInteractor.getNumberToBuy()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { numberToBuy -> amount.postValue(numberToBuy.price ?: 0) },
                    { amount.postValue(0) }
                )
        )
    }

    fun checkPaymentStatus(contentReference: String) {
        disposable.add(
            numbersInteractor.checkPaymentStatus(contentReference)
                .doOnSubscribe { processStatus.postValue(Result.loading()) }
                .subscribe(
                    { processStatus.postValue(Result.success(it)) },
                    { processStatus.postValue(Result.error(it)) }
                )
        )
    }

    /**
     * Re-polls pass false so the screen keeps showing the last result instead of switching back to
     * loading between checks.
     */
    fun checkProcessStatus(isLoaderShowing: Boolean = true) {
        val event = AnalyticsTracker.AnalyticsEvent(
            "processEnded",
            process = "buy number"
        )

        disposable.add(
            numbersInteractor.statusSimSmart()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    if (isLoaderShowing) {
                        processStatus.postValue(Result.loading())
                    }
                }
                .subscribe(
                    {
                        processStatus.postValue(Result.success(it))
                        val sourceData = it.sourceData
                        if (sourceData != null) {
                            // Poll again while the server reports the process is still running
                            if (sourceData[IS_NEED_UPDATE] == "true") {
                                // The timer is observed on the main thread and then starts the
                                // next check without a loader.
                                disposable.add(
                                    Maybe.timer(
                                        if (isFirstCheck) FIRST_INTERVAL else PERIODIC_INTERVAL,
                                        TimeUnit.SECONDS
                                    )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            isFirstCheck = false
                                            checkProcessStatus(false)
                                        }
                                )
                            } else {
                                // code holds the text of the most recent TITLE element seen so
                                // far. When an element with the pin-code action url appears, that
                                // text becomes the event title and the event is logged, once for
                                // each matching element.
                                var code: String? = ""
                                it.elements?.forEach { element ->
                                    if (element.elementType == "TITLE") code = element.text
                                    if (element.action?.url == "https://bee.gg/pin-code") {
                                        event.title = code
                                        selfServicesAnalytics.logEvent(event)
                                    }
                                }
                            }
                        }
                    },
                    {
                        // The failure is attached to the same processEnded event before the error
                        // status is posted.
                        event.error = it as Exception
                        selfServicesAnalytics.logEvent(event)
                        processStatus.postValue(Result.error(it))
                    }
                )
        )
    }
}
