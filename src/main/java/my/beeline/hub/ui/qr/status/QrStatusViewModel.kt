/*
 * Backs a receipt status screen by turning its clicks into `Event` values on `LiveData` streams
 * the screen can observe. Posting a transaction id through `getResourcePdf` starts a PDF receipt
 * request via `switchMap`, and its result appears on `resourceGetPdf`. A response body can then be
 * handed to `load`, which writes it to disk on an IO thread and publishes the saved path on
 * `openFile` back on the main thread.
 */
package my.beeline.hub.ui.qr.status

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.writeResponseBodyToDisk
import okhttp3.ResponseBody

class QrStatusViewModel(
    val dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(
    preferences,
    packageInfoService
) {
    private val closeCurrentActivityData = MutableLiveData<Event<Unit>>()
    val closeCurrentActivity: LiveData<Event<Unit>> = closeCurrentActivityData

    private val checkWritePermissionData = MutableLiveData<Event<Unit>>()
    val checkWritePermission: LiveData<Event<Unit>> = checkWritePermissionData

    private val openFileData = MutableLiveData<Event<String>>()
    val openFile: LiveData<Event<String>> = openFileData

    private val goToHistoryPageData = MutableLiveData<Event<Unit>>()
    val goToHistoryPage: LiveData<Event<Unit>> = goToHistoryPageData

    /**
     * Sent with every receipt request; for example a `versionName` of "5.2" gives
     * "mb_android_5.2".
     */
    val version: String = "mb_android_${packageInfoService.versionName}"

    private val pdfTransactionId = MutableLiveData<String>()

    /**
     * Nothing is requested until an id is posted and this is observed. Each new id replaces the
     * previous source, so only the latest id's result reaches observers. The phone number is read
     * from preferences again on each switch.
     */
    val resourceGetPdf: LiveData<Resource<ResponseBody>> = pdfTransactionId.switchMap {
        dorteDorRepository.getPdfReceipt(
            version,
            preferences.phoneNumber,
            it
        )
    }

    fun getResourcePdf(transactionId: String) {
        // `postValue` lets this be called from any thread; if several ids are posted before the
        // main thread runs, only the last is applied.
        pdfTransactionId.postValue(transactionId)
    }

    @SuppressLint("CheckResult")
    fun load(body: ResponseBody, transactionId: String?) {
        Single.fromCallable {
            // The receipt is saved to Downloads under its transaction id; a failed write gives no
            // path, which ends in the dropped error below.
            writeResponseBodyToDisk(body, "PDF_$transactionId.pdf")
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null path emits nothing, so the screen gets no `openFile` signal.
                it?.let {
                    // Setting the value directly is allowed here because `observeOn` has already
                    // moved delivery to the main thread.
                    openFileData.value = Event(it)
                }
            }, { })
    }

    fun onCheckDownloadClick() {
        checkWritePermissionData.postValue(Event(Unit))
    }

    fun onHistoryClick() {
        goToHistoryPageData.postValue(Event(Unit))
    }

    fun onReturnClick() {
        // The refresh flag is set before the close signal, so it is already stored when the screen
        // reacts and closes.
        preferences.isNeedRefreshDashboard = true
        closeCurrentActivityData.postValue(Event(Unit))
    }
}
