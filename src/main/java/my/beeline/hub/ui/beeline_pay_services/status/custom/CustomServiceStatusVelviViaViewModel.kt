/*
 * Drives a payment status screen: click handlers turn user actions into one-shot Event values on
 * LiveData streams that the screen observes, and setResult stores the transaction id. Emitting on
 * _initLoading runs the repository's PDF receipt request for that id through resourceGetPdf. load
 * then writes a received body to a file in the public Downloads folder on an IO thread and reports
 * its path, or a generic error, on the main thread. The dashboard refresh flag in preferences is
 * raised on return and on a successful result.
 */
package my.beeline.hub.ui.beeline_pay_services.status.custom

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
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import okhttp3.ResponseBody
import android.os.Environment
import java.io.File

class CustomServiceStatusVelviViaViewModel(
    val dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService)
{
    private val _closeCurrentActivity = MutableLiveData<Event<Unit>>()
    val closeCurrentActivity: LiveData<Event<Unit>>
        get() = _closeCurrentActivity

    private val _goToHistoryPage = MutableLiveData<Event<Unit>>()
    val goToHistoryPage: LiveData<Event<Unit>>
        get() = _goToHistoryPage

    private val _checkWritePermission = MutableLiveData<Event<Unit>>()
    val checkWritePermission: LiveData<Event<Unit>>
        get() = _checkWritePermission

    private val _openFile = MutableLiveData<Event<String>>()
    val openFile: LiveData<Event<String>>
        get() = _openFile

    /**
     * Set by setResult, and must hold a numeric string before _initLoading emits, because toLong
     * throws on an empty or non-numeric value.
     */
    var transactionId: String = ""

    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>>
        get() = _onErrorWithType

    val _initLoading = MutableLiveData<Event<Unit>>()

    /**
     * Each value pushed into _initLoading starts a new request that replaces the previous source
     * and reads transactionId as it is at that moment.
     */
    val resourceGetPdf: LiveData<Resource<ResponseBody>> = _initLoading.switchMap { dorteDorRepository.getHistoryDetailsPdfReceipt(transactionId.toLong()) }


    @SuppressLint("CheckResult")
    fun load(responseBody: ResponseBody) {
        // emits the path of the file to open
        Single.fromCallable {
            // The millisecond timestamp gives each download its own name in the form
            // PDF_<millis>.pdf.
            val target = File(
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/PDF_${System.currentTimeMillis()}.pdf"
            )
            // A false result, meaning the file already exists, is ignored, since outputStream
            // below truncates and writes the file either way.
            target.createNewFile()
            // use closes both streams even if copying fails, and any exception thrown here goes to
            // the error callback, which posts GENERIC_ERROR.
            responseBody.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            target.absolutePath
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let { _openFile.postValue(Event(it)) }
                }, {
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                })
    }

    fun onCheckDownloadClick(){
        _checkWritePermission.postValue(Event(Unit))
    }

    fun onHistoryClick(){
        _goToHistoryPage.postValue(Event(Unit))
    }

    fun onReturnClick(){
        // The flag is stored before the close event is posted, so it is already set when the
        // activity finishes.
        preferences.isNeedRefreshDashboard = true
        _closeCurrentActivity.postValue(Event(Unit))
    }

    fun setResult(status: Boolean, transactionId: String) {
        this.transactionId = transactionId
        if (status)
            preferences.isNeedRefreshDashboard = true
    }
}
