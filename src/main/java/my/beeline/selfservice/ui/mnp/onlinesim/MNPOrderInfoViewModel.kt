/*
 * Runs the number-porting order screen's requests: cancelling the order, loading delivery status,
 * sending a SIM QR value and validating a SIM. Each method turns a repository call into an RxJava
 * 3 single, runs it on the io scheduler and publishes loading, success or error into a result
 * holder from the base class. Every subscription goes into the shared disposable so it can be
 * released with the view model.
 */
package my.beeline.selfservice.ui.mnp.onlinesim

import android.net.Uri
import android.os.Bundle
import app.selfservice.flow.MnpDependencies
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.selfservice.entity.IccidBody
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel

class MNPOrderInfoViewModel(
    val arguments: Bundle?,
    private val mnpInteractor: MnpDependencies
) : BaseOrderInfoViewModel() {

    /**
     * Delivery status is fetched only when the arguments flag is true; otherwise the order info
     * holder starts as null.
     */
    init {
        if (arguments?.getBoolean(LOAD_ORDER_DELIVERY_STATUS) == true) {
            // Loading is set at once so observers see it before the background subscription posts
            // its own loading.
            orderInfo.value = Result.loading()
            getDeliveryStatus()
        } else
            orderInfo.value = null
    }

    fun cancelOrder() {
        // The interactor is told of the cancellation in doOnSuccess, before the success result is
        // posted.
        disposable += RxJavaBridge.toV3Single(mnpInteractor.mnpRepository.cancelMNP())
            .doOnSuccess { mnpInteractor.onMnpCancelled(it) }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { cancelPurchaseResult.postValue(Result.loading()) }
            .subscribe(
                { cancelOperation -> cancelPurchaseResult.postValue(Result.success(cancelOperation)) },
                { throwable -> cancelPurchaseResult.postValue(Result.error(throwable)) }
            )
    }

    fun getDeliveryStatus() {
        disposable += RxJavaBridge.toV3Single(mnpInteractor.mnpRepository.getMNPDeliveryStatusForNumberPurchase())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { orderInfo.postValue(Result.loading()) }
            .subscribe(
                { mnpDeliveryStatus -> orderInfo.postValue(Result.success(mnpDeliveryStatus)) },
                { throwable -> orderInfo.postValue(Result.error(throwable)) }
            )
    }

    fun sendIccidHashValue(iccid: String) {
        // Only the last path segment of the scanned text is sent, so a QR payload whose path ends
        // in segment X sends X. If there is no segment, nothing is sent.
        val iccidFromQrCode = Uri.parse(iccid).lastPathSegment
        // Skip while a previous request is still in progress
        if (iccidFromQrCode != null && iccidSendResult.value?.status != Status.LOADING) {
            // Loading is set at once, so a second call made before the request ends sees LOADING
            // and is skipped.
            iccidSendResult.value = Result.loading()
            disposable += RxJavaBridge.toV3Single(mnpInteractor.mnpRepository.sendMNPSimQRHashValue(IccidBody(iccidFromQrCode)))
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { messageScreen -> setSendIccidResult(Result.messageScreen(messageScreen)) },
                    { throwable -> setSendIccidResult(Result.error(throwable)) }
                )
        }
    }

    fun validateSim() {
        // The SIM info is built from imsi's value when this method is called.
        disposable += RxJavaBridge.toV3Single(mnpInteractor.mnpRepository.validateMNPSimForNumberPurchase(SimInfo(imsi.value.toString())))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { setValidateSimResult(Result.loading()) }
            .subscribe(
                { messageScreen -> setValidateSimResult(Result.messageScreen(messageScreen)) },
                { throwable -> setValidateSimResult(Result.error(throwable)) }
            )
    }

    companion object {
        /**
         * Arguments key checked in init to choose whether delivery status loads at start.
         */
        const val LOAD_ORDER_DELIVERY_STATUS = "delivery_Status"
    }
}
