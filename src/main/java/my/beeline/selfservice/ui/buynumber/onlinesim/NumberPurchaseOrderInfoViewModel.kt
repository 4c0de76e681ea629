/*
 * Runs the order-info requests for a number purchase and posts their outcomes to the base
 * LiveData. When the arguments ask for it, delivery status is loaded at creation. A scanned QR
 * value goes down one of two ICCID paths depending on the smart SIM preference. Cancellation and
 * SIM validation each have their own result field. Every subscription is added to the inherited
 * disposable.
 */
package my.beeline.selfservice.ui.buynumber.onlinesim

import app.analytics3.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.Status

class NumberPurchaseOrderInfoViewModel(
    val arguments: Bundle?,
    private val selfServicesAnalytics: AnalyticsTracker,
    private val preferences: SelfServicePreferences,
    private val numbersInteractor: NumberPurchaseUseCase
) : BaseOrderInfoViewModel() {

    companion object {
        const val LOAD_ORDER_DELIVERY_STATUS = "delivery_Status"
        /**
         * Length at which alternativeQR sends the bare hash instead of the whole scanned value.
         */
        private const val VALID_HASH_LENGTH = 16
    }

    init {
        // If the flag is missing or false, orderInfo is set to null and nothing is loaded.
        if (arguments?.getBoolean(LOAD_ORDER_DELIVERY_STATUS) == true) {
            orderInfo.value = Result.loading()
            getDeliveryStatus()
        } else {
            orderInfo.value = null
        }
    }

    /**
     * Observers see loading, then success or error. The loading state is posted again on
     * subscribe, so a later reload shows it too.
     */
    fun getDeliveryStatus() {
        disposable.add(
            numbersInteractor.getDeliveryStatusForNumberPurchase()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    orderInfo.postValue(Result.loading())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        orderInfo.postValue(Result.success(it))
                    },
                    {
                        orderInfo.postValue(Result.error(it))
                    }
                )
        )
    }

    private fun sendSimQRHashValue(iccidHash: String) {
        // Blocks a second send while one is in progress. LOADING is set synchronously on the next
        // line, so a repeated call sees it at once. The guard clears when the callbacks post
        // success or error.
        if (iccidSendResult.value?.status == Status.LOADING) return
        iccidSendResult.value = Result.loading()
        disposable.add(
            numbersInteractor.sendSimQRHashValue(iccidHash)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        setSendIccidResult(Result.messageScreen(it))
                    }, {
                    setSendIccidResult(Result.error(it))
                }
                )
        )
    }

    fun sendIccidHashValue(value: String) {
        // The last path segment of the scanned text is used as the ICCID hash. If the text has no
        // path, the scan is ignored.
        val iccidHash = Uri.parse(value).lastPathSegment ?: return
        // The smart SIM preference picks the route: the alternative QR request, or the plain hash
        // send.
        if (preferences.isSmartSim) {
            alternativeQR(iccidHash, value)
        } else {
            sendSimQRHashValue(iccidHash)
        }
    }

    /**
     * The analytics event is built before the request. Its title or error is filled in from the
     * outcome, and it is logged in both cases.
     */
    private fun alternativeQR(iccidHash: String, value: String?) {
        val startEvent = AnalyticsTracker.AnalyticsEvent(
            eventName = "QRScanned",
            process = "buy number",
            qrData = AnalyticsTracker.QrData(
                hash = iccidHash,
                deeplink = value
            )
        )
        // A 16-character hash is sent as it is. Otherwise the full scanned value is sent, or an
        // empty string when the value is null.
        disposable.add(
            numbersInteractor.alternativeQR(
                if (iccidHash.length == VALID_HASH_LENGTH) iccidHash else value.orEmpty()
            )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    setSendAlternativeIccidResult(Result.loading())
                }
                .subscribe(
                    {
                        setSendAlternativeIccidResult(Result.success(it))
                        // The response's exceptionType becomes the event title.
                        startEvent.title = it.exceptionType
                        selfServicesAnalytics.logEvent(startEvent)
                    },
                    {
                        setSendAlternativeIccidResult(Result.error(repackErrorMessage(it)))
                        startEvent.error = it as Exception
                        selfServicesAnalytics.logEvent(startEvent)
                    }
                )
        )
    }

    /**
     * The loading state goes to orderInfo, while the final outcome goes to cancelPurchaseResult,
     * so the screen has to observe both.
     */
    fun cancelOrder() {
        disposable.add(
            numbersInteractor.cancelPurchase()
                .doOnSubscribe { orderInfo.postValue(Result.loading()) }
                .subscribe(
                    {
                        cancelPurchaseResult.postValue(Result.success(it))
                    },
                    {
                        cancelPurchaseResult.postValue(Result.error(it))
                    }
                )
        )
    }

    /** Sends the entered SIM number (imsi) for validation; the answer is a message screen. */
    fun validateSim() {
        // The repository returns an RxJava 2 single, which RxJavaBridge converts so it can be
        // scheduled and disposed like the other calls.
        disposable.add(
            RxJavaBridge.toV3Single(
                numbersInteractor.numbersRepository.validateSimForNumberPurchase(SimInfo(imsi.value.toString()))
            )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setValidateSimResult(Result.loading()) }
                .subscribe(
                    { setValidateSimResult(Result.messageScreen(it)) },
                    { setValidateSimResult(Result.error(it)) }
                )
        )
    }
}
