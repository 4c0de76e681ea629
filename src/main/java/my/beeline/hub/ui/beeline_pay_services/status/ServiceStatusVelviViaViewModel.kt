/*
 * Backs a payment-result screen. setResult fills the observable fields that the layout binds to,
 * and the click handlers post one-shot Event values that the screen observes to close, open
 * history or ask for write permission. Posting to _initLoading fetches the PDF receipt for
 * transactionId, so setResult must run before that post. load then writes the fetched body to disk
 * off the main thread and posts the file name to openFile. sim2SimCheckRatingDialog runs
 * separately in viewModelScope and may show a rating dialog for the SIM2SIM service.
 */
package my.beeline.hub.ui.beeline_pay_services.status

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.feature.rating.api.RatingDialogApi
import my.beeline.hub.feature.rating.api.models.RatingService
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.writeResponseBodyToDisk
import okhttp3.ResponseBody
import timber.log.Timber
import java.util.concurrent.Callable

class ServiceStatusVelviViaViewModel(
    private val ratingDialogApi: RatingDialogApi,
    val dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    private val _closeCurrentActivity: MutableLiveData<Event<Unit>> = MutableLiveData()
    val closeCurrentActivity: LiveData<Event<Unit>> get() = _closeCurrentActivity
    private val _goToHistoryPage: MutableLiveData<Event<Unit>> = MutableLiveData()
    val goToHistoryPage: LiveData<Event<Unit>> get() = _goToHistoryPage
    private val _checkWritePermission: MutableLiveData<Event<Unit>> = MutableLiveData()
    val checkWritePermission: LiveData<Event<Unit>> get() = _checkWritePermission
    private val _openFile: MutableLiveData<Event<String>> = MutableLiveData()
    val openFile: LiveData<Event<String>> get() = _openFile
    var status = ObservableBoolean(true)
    var errorMessage = ObservableField("")
    var amount = ObservableField("")
    var recepientId = ObservableField("")
    var date = ObservableField("")
    var commission = ObservableField("")
    var serviceName = ObservableField("")
    /**
     * Starts empty and is read with toLong when the receipt loads, so setResult must store a
     * numeric string first; an empty or non-numeric value throws NumberFormatException.
     */
    var transactionId: String = ""
    private val _onErrorWithType: MutableLiveData<Event<ErrorType>> = MutableLiveData()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = _onErrorWithType
    val version = "mb_android_" + packageInfoService.versionName
    /**
     * Public and mutable so the view can post to it; every posted Event, even another Event(Unit),
     * runs the switchMap below again.
     */
    val _initLoading: MutableLiveData<Event<Unit>> = MutableLiveData()

    // Each posted event reloads the PDF receipt of the current transaction
    val resourceGetPdf: LiveData<Resource<ResponseBody>> = _initLoading.switchMap {
        // switchMap stops forwarding from the previous repository LiveData, so observers only see
        // the result of the latest request.
        dorteDorRepository.getHistoryDetailsPdfReceipt(transactionId.toLong())
    }

    @SuppressLint("CheckResult")
    fun load(body: ResponseBody) {
        // The callable writes the response body to Downloads under the transaction id; a null
        // result (a failed write) means there is nothing to open, so no event is posted.
        val callable = Callable { writeResponseBodyToDisk(body, "PDF_$transactionId.pdf") }
        // The write runs on the io scheduler and the result is delivered on the main thread; any
        // exception thrown while writing reaches the error branch as GENERIC_ERROR.
        val single = Single.fromCallable(callable)

        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let { fileName ->
                    _openFile.postValue(Event(fileName))
                }
            }, {
                _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
            })
    }

    fun onReturnClick() {
        // Flags the dashboard for a refresh before asking the screen to close.
        preferences.isNeedRefreshDashboard = true
        _closeCurrentActivity.postValue(Event(Unit))
    }

    fun onHistoryClick() {
        _goToHistoryPage.postValue(Event(Unit))
    }

    fun onCheckDownloadClick() {
        _checkWritePermission.postValue(Event(Unit))
    }

    fun setResult(
        status: Boolean,
        amount: String,
        recepientDisplay: String,
        currency: String,
        commission: String,
        message: String?,
        date: String?,
        serviceName: String?,
        transactionId: String
    ) {
        // Only a non-empty message replaces errorMessage, so a null or empty one keeps the
        // previous text, which starts as an empty string.
        if (!message.isNullOrEmpty()) this.errorMessage.set(message)
        this.status.set(status)
        // Amount and commission are joined to the currency with one space; for example, amount
        // "500" with currency "T" becomes "500 T".
        this.amount.set("$amount $currency")
        this.commission.set("$commission $currency")
        this.recepientId.set(recepientDisplay)
        this.date.set(date)
        this.serviceName.set(serviceName)
        this.transactionId = transactionId

        // Only a successful payment flags the dashboard here; a failed one leaves the flag as it
        // was.
        if (status) {
            preferences.isNeedRefreshDashboard = true
        }
    }

    fun sim2SimCheckRatingDialog(childFragmentManager: FragmentManager, isSuccess: Boolean) {
        viewModelScope.launch {
            try {
                // Called before any other rating call, and inside the try, so a failure here stops
                // the whole check.
                ratingDialogApi.initialize()
                val service = RatingService.SIM2SIM
                // No request is made unless the rating screen is enabled for SIM2SIM.
                if (ratingDialogApi.isRatingScreenEnabled(service)) {
                    val id = with(RatingService) {
                        service.getServiceId()
                    }
                    when (val response = ratingDialogApi.getRatingData(id)) {
                        is ApiSuccess -> {
                            // An inactive rating result shows nothing, and isSuccess only picks
                            // the success or failure flow of the dialog.
                            if (response.data.isActive) {
                                ratingDialogApi.showDialog(
                                    service = service,
                                    ratingData = response.data,
                                    isSuccessFlow = isSuccess,
                                    fragmentManager = childFragmentManager
                                )
                            }
                        }
                        is ApiError -> {
                            Timber.d("sim2SimCheckRatingDialog: ${response.message}")
                        }
                        else -> Unit
                    }
                }
            } catch (e: Exception) {
                // Any exception from the rating calls is caught and printed, and no event reaches
                // the screen.
                e.printStackTrace()
            }
        }
    }
}
