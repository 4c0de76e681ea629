/*
 * Drives a screen that loads a transport ticket and its PDF for one transaction from one of three
 * backends, chosen by the subtype of the form model given to init. Tolem and Innoforce tickets
 * load in coroutines that publish TransportTicketViewState values through the state flow. SMS-bus
 * and Onay tickets go through trigger LiveData that switchMap onto repository calls, so the screen
 * receives those results by observing the resource properties. PDF bytes are saved to a file off
 * the main thread and announced as a one-shot event. init must run first, because onRetryClick
 * reads item.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.ticket

import android.annotation.SuppressLint
import app.money.Failure
import app.money.Success
import app.phone.ContactsFileHelper
import coil.network.HttpException

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.HashMap

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import my.beeline.hub.data.models.beeline_pay.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.TicketItemResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepository
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepository
import my.beeline.hub.ui.beeline_pay_services.transport.ticket.viewState.TransportTicketViewState
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

import okhttp3.ResponseBody

import timber.log.Timber

class TransportTicketViewModel(
    val dorteDorRepository: DorteDorRepository,
    val tolemRepository: TolemRepository,
    val innoforceRepository: InnoforceRepository
) :
    BaseViewModel() {
    /**
     * Set only by init; onRetryClick reads it and throws UninitializedPropertyAccessException if
     * init has not run.
     */
    lateinit var item: TransportFormModel
    /**
     * Any value other than this default makes an SMS/Onay retry re-query by transaction id instead
     * of calling the retry endpoint with zone parameters.
     */
    var fromTicketListPage = "FROM_TRANSPORT_STATUS"
    /**
     * Starts at 0, not null, so download and PDF loading are allowed before init; init overwrites
     * it, and it becomes null only when an SMS/Onay txnId string is not numeric.
     */
    var txnId: Long? = 0

    private val smsBusTxnIdTrigger = MutableLiveData<String>()
    /**
     * switchMap starts one repository request per posted id and stops observing the previous
     * request's LiveData, so only the latest id's result reaches observers.
     */
    val resourceGetSmsBusTicket: LiveData<Resource<TicketItemResponse>> =
        smsBusTxnIdTrigger.switchMap { dorteDorRepository.getTransportTicket(it) }

    private val onaySubmitTrigger = MutableLiveData<TransportFormModel.SMSAndOnayPayTransportModel>()
    val resourceGetOnayTicket: LiveData<Resource<PayOnayTransportResponse>> =
        onaySubmitTrigger.switchMap { dorteDorRepository.getOnayTicket(it.sid, it.txnId) }

    private val pdfTrigger = MutableLiveData<Long>()
    val resourceGetTicketPdf: LiveData<Resource<ResponseBody>> =
        pdfTrigger.switchMap {
            dorteDorRepository.getTransportTicketPdf(it)
        }

    private val mutableState = MutableStateFlow<TransportTicketViewState>(TransportTicketViewState.EmptyState)
    val state: StateFlow<TransportTicketViewState>
        get() = mutableState.asStateFlow()

    private val mutableOnErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>>
        get() = mutableOnErrorWithType
    private val mutableOpenFile = MutableLiveData<Event<String>>()
    val openFile: LiveData<Event<String>>
        get() = mutableOpenFile
    private val mutableCheckWritePermission = MutableLiveData<Event<Unit>>()
    val checkWritePermission: LiveData<Event<Unit>>
        get() = mutableCheckWritePermission
    private val mutableGoToHistoryPage = MutableLiveData<Event<Unit>>()
    val goToHistoryPage: LiveData<Event<Unit>>
        get() = mutableGoToHistoryPage

    fun init(transportFormModel: TransportFormModel) {
        item = transportFormModel
        when (transportFormModel) {
            is TransportFormModel.TolemPayTransportModel -> {
                // longValueExact throws ArithmeticException if the BigDecimal has a nonzero
                // fractional part or does not fit in a Long.
                txnId = transportFormModel.item.txnId.longValueExact()
                viewModelScope.launch { loadTolemTicket(transportFormModel.item.txnId) }
            }
            is TransportFormModel.SMSAndOnayPayTransportModel -> {
                txnId = transportFormModel.txnId.toLongOrNull()
                // Channels other than these two post nothing, so no ticket request starts.
                when (transportFormModel.channel) {
                    "SMS_BUS" -> smsBusTxnIdTrigger.postValue(transportFormModel.txnId)
                    "ONAY" -> onaySubmitTrigger.postValue(transportFormModel)
                }
            }
            is TransportFormModel.InnoforcePayTransportModel -> {
                txnId = transportFormModel.item.txnId
                viewModelScope.launch { loadInnoforceTicket(transportFormModel.item.txnId) }
            }
            else -> {
                Timber.e("TransportTicketViewModel: init: unknown type")
            }
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, and this annotation silences lint about
     * that.
     */
    @SuppressLint("CheckResult")
    fun load(response: ResponseBody?) {
        response?.let {
            // The file write runs on the io scheduler and the result is delivered on the main
            // thread; hideProgress runs in both the success and error branches.
            Single.fromCallable<String> { ContactsFileHelper.saveResponseToFile(it, "билет_alnevia_" + txnId + ".pdf") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fileName ->
                    fileName?.let {
                        hideProgress()
                        mutableOpenFile.postValue(Event(it))
                    }
                }, {
                    hideProgress()
                    mutableOnErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                })
        }
    }

    fun onDownloadClick() {
        // A null txnId (non-numeric SMS/Onay id) silently ignores the tap; otherwise the view is
        // asked to check write permission before startLoadingTicketPdf.
        if (txnId != null) {
            mutableCheckWritePermission.postValue(Event(Unit))
        }
    }

    fun onHistoryClick() {
        mutableGoToHistoryPage.postValue(Event(Unit))
    }

    fun onRetryClick() {
        // Copying the mutable property into a local lets the when branches smart-cast it.
        when (val item = item) {
            is TransportFormModel.TolemPayTransportModel -> {
                // For Tolem and Innoforce, retry reloads only the PDF, not the ticket details.
                viewModelScope.launch { loadTolemTicketPdf(item.item.txnId) }
            }
            is TransportFormModel.SMSAndOnayPayTransportModel -> {
                if (fromTicketListPage == "FROM_TRANSPORT_STATUS") {
                    // Null fields are left out of the map. Example: num=3, fromZone=null,
                    // toZone=2, txnId=77 gives {num=3, toZone=2, txnId=77}, and the retry request
                    // then receives null for fromZone.
                    val map = HashMap<String, Long>().apply {
                        item.num?.let { set("num", it) }
                        item.fromZone?.let { set("fromZone", it) }
                        item.toZone?.let { set("toZone", it) }
                        txnId?.let { set("txnId", it) }
                    }
                    if (map.containsKey("txnId")) {
                        retryParams.postValue(map)
                    } else {
                        mutableOnErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                    }
                } else {
                    smsBusTxnIdTrigger.postValue(item.txnId)
                }
            }
            is TransportFormModel.InnoforcePayTransportModel -> {
                viewModelScope.launch { loadInnoforceTicketPdf(item.item.txnId) }
            }
            else -> {
                Timber.e("TransportTicketViewModel: onRetryClick: unknown type")
            }
        }
    }

    /**
     * Declared after onRetryClick but still set up at construction, because property initializers
     * run in class-body order before any method can be called.
     */
    private val retryParams = MutableLiveData<HashMap<String, Long>>()
    /**
     * The "txnId" key is asserted non-null here; onRetryClick posts a map only when it holds
     * "txnId", and reports a generic error otherwise.
     */
    val resourceTransportTicketRetry: LiveData<Resource<TicketItemResponse>> = retryParams.switchMap {
        dorteDorRepository.getTransportTicketRetry(
            num = it["num"],
            fromZone = it["fromZone"],
            toZone = it["toZone"],
            txnId = it["txnId"]!!
        )
    }

    /**
     * Exactly one flag true picks Tolem or Innoforce; both true or both false fall through to the
     * SMS/Onay pdfTrigger path. Example: isTolem=true, isInnoforce=true posts to pdfTrigger. The
     * Long txnId is turned back into a BigDecimal for Tolem.
     */
    fun startLoadingTicketPdf(isTolem: Boolean = false, isInnoforce: Boolean = false) {
        txnId?.also {
            if (isTolem && !isInnoforce) {
                viewModelScope.launch { loadTolemTicketPdf(BigDecimal(it)) }
            } else if (!isTolem && isInnoforce) {
                viewModelScope.launch { loadInnoforceTicketPdf(it) }
            } else {
                pdfTrigger.postValue(it)
            }
        }
    }

    private suspend fun loadTolemTicket(txnId: BigDecimal) {
        try {
            // Set on the launching dispatcher, which for viewModelScope is Main, so observers see
            // loading before the request suspends.
            mutableState.value = TransportTicketViewState.LoadingState
            // A result that is neither Success nor Failure leaves the state at LoadingState.
            val result = tolemRepository.getTolemTicket(txnId)
            if (result is Success)
                withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnTolemTicketSuccess(result.value) }
            else if (result is Failure)
                withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnErrorState(message = result.message, type = "TOLEM") }
        } catch (e: HttpException) {
            withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnErrorState(exception = e, type = "TOLEM") }
        }
    }

    private suspend fun loadInnoforceTicket(txnId: Long) {
        try {
            // Follows the same loading, success, failure and HttpException sequence as
            // loadTolemTicket, tagging errors with "INNOFORCE".
            mutableState.value = TransportTicketViewState.LoadingState
            val result = innoforceRepository.getTicketInnoforce(txnId)
            if (result is Success)
                withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnInnoforceTicketSuccess(result.value) }
            else if (result is Failure)
                withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnErrorState(message = result.message, type = "INNOFORCE") }
        } catch (e: HttpException) {
            withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnErrorState(exception = e, type = "INNOFORCE") }
        }
    }

    private suspend fun loadTolemTicketPdf(txnId: BigDecimal) {
        try {
            // The PDF loading state carries the backend name so the view can tell which source is
            // loading.
            mutableState.value = TransportTicketViewState.LoadingPdfState("TOLEM")
            val result = tolemRepository.getTolemTicketPdf(txnId)
            if (result is Success)
                withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnTicketPdfSuccess(result.value) }
            else if (result is Failure)
                // A Failure result produces the general OnErrorState, while a thrown HttpException
                // produces OnErrorPdf, so the view gets different states for the two kinds of PDF
                // error.
                withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnErrorState(message = result.message, type = "TOLEM") }
        } catch (e: HttpException) {
            withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnErrorPdf(e) }
        }
    }

    private suspend fun loadInnoforceTicketPdf(txnId: Long) {
        try {
            // Mirrors loadTolemTicketPdf; both report success as OnTicketPdfSuccess, so the view
            // handles PDFs from either backend the same way.
            mutableState.value = TransportTicketViewState.LoadingPdfState("INNOFORCE")
            val result = innoforceRepository.getTicketInnoforcePdf(txnId)
            if (result is Success)
                withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnTicketPdfSuccess(result.value) }
            else if (result is Failure)
                withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnErrorState(message = result.message, type = "INNOFORCE") }
        } catch (e: HttpException) {
            // As with Tolem, only a thrown HttpException yields OnErrorPdf; a Failure result
            // yields OnErrorState tagged "INNOFORCE".
            withContext(Dispatchers.Main) { mutableState.value = TransportTicketViewState.OnErrorPdf(e) }
        }
    }
}
