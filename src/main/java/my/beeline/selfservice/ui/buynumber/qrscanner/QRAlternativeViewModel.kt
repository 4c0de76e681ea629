/*
 * Takes a scanned QR link, uses its last path segment as the ICCID and sends it through
 * NumberPurchaseUseCase on the IO scheduler. Loading, success and error are posted as Result
 * values into one LiveData that the screen reads through iccidSendResult(). One analytics event is
 * built before the request and logged once the request either succeeds or fails, with the
 * exception attached on failure.
 */
package my.beeline.selfservice.ui.buynumber.qrscanner

import app.analytics3.AnalyticsTracker
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

class QRAlternativeViewModel(
    private val numbersInteractor: NumberPurchaseUseCase,
    private val servicesAnalytics: AnalyticsTracker,
) : BaseViewModel() {

    private val iccidSendResult = MutableLiveData<Result<ServerDrivenDesignDto>>()

    fun alternativeQR(path: String) {
        // The ICCID is the last path segment of the scanned link
        val iccid = Uri.parse(path).lastPathSegment
        // A link with no path segments gives null here, so nothing is sent and no loading state is
        // posted.
        iccid?.let { it ->
            val params = AnalyticsTracker.QrData(it, path)
            val analytics = AnalyticsTracker.AnalyticsEvent(
                eventName = "QRScanned",
                process = "buy number",
                qrData = params
            )
            disposable.add(numbersInteractor.alternativeQR(it)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Loading is posted when the request is subscribed, before any result can
                    // arrive.
                    iccidSendResult.postValue(Result.loading())
                }
                .subscribe({
                    setSendIccidResult(Result.success(it))
                    servicesAnalytics.logEvent(analytics)

                }, { exp ->
                    setSendIccidResult(Result.error(repackErrorMessage(exp)))
                    analytics.error = exp as Exception
                    servicesAnalytics.logEvent(analytics)
                }))

        }
    }

    fun iccidSendResult(): MutableLiveData<Result<ServerDrivenDesignDto>> = iccidSendResult

    /**
     * A null result is dropped, so calling this with null leaves the current LiveData value as it
     * is.
     */
    fun setSendIccidResult(result: Result<ServerDrivenDesignDto>?) {
        result?.let {
            iccidSendResult.postValue(result)
        }
    }

}
