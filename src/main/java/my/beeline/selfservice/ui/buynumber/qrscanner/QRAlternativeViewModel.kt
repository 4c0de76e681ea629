package my.beeline.selfservice.ui.buynumber.qrscanner

import my.beeline.hub.analytics.ServicesAnalytics
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import my.beeline.selfservice.domain.NumbersInteractor
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

class QRAlternativeViewModel(
    private val numbersInteractor: NumbersInteractor,
    private val servicesAnalytics: ServicesAnalytics,
) : BaseViewModel() {

    private val iccidSendResult = MutableLiveData<Result<ServerDrivenDesignDto>>()

    fun alternativeQR(path: String) {
        // The ICCID is the last path segment of the scanned link
        val iccid = Uri.parse(path).lastPathSegment
        // Nothing is sent, and no state is posted, when the link has no path segment.
        iccid?.let { it ->
            val params = ServicesAnalytics.EventParams(it, path)
            val analytics = ServicesAnalytics.AnalyticsEvent(
                event = "QRScanned",
                category = "buy number",
                action = "start",
                parameters = params
            )
            disposable.add(numbersInteractor.sendIccid(it)
                .doOnSubscribe {
                    // Loading is posted before the request runs, so the loader appears before any
                    // result.
                    iccidSendResult.postValue(Result.loading())
                }
                .subscribe({
                    // The analytics event goes out only after the result is posted, on success and
                    // on failure alike.
                    setSendIccidResult(Result.success(it))
                    servicesAnalytics.sendEvent(analytics)

                }, { exp ->
                    setSendIccidResult(Result.error(repackErrorMessage(exp)))
                    // This cast throws if the failure is a Throwable that is not an Exception.
                    analytics.exception = exp as Exception
                    servicesAnalytics.sendEvent(analytics)
                }))

        }
    }

    fun iccidSendResult(): MutableLiveData<Result<ServerDrivenDesignDto>> = iccidSendResult

    /**
     * A null result is ignored, so passing null never clears the current value.
     */
    fun setSendIccidResult(result: Result<ServerDrivenDesignDto>?) {
        result?.let {
            iccidSendResult.postValue(result)
        }
    }

}
