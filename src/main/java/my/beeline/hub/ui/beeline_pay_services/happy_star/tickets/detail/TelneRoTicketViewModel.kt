/*
 * Loads a ticket receipt, turns its lines into display rows, and offers a win request and a PDF
 * download for the same ticket. Each action posts a one-shot Event to a trigger LiveData, and
 * switchMap turns that into a repository call whose result observers read. getReceipt must run
 * first: it stores the id that the PDF download uses, and a successful load fills betId, which
 * requestWin needs.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWinResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.repository.beeline_pay.happy_star.tickets.TelneRoTicketsRepository
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import okhttp3.ResponseBody

class TelneRoTicketViewModel(private val ticketsRepository: TelneRoTicketsRepository) : BaseViewModel() {
    /**
     * Stays 0 until getReceipt runs, and the PDF download reads it at trigger time.
     */
    private var receiptId: Long = 0

    /**
     * txnId, betId and status are set on each successful receipt load and stay null until the
     * first one.
     */
    var txnId: Long? = null

    var betId: Long? = null

    var status: String? = null

    private val receiptRequest = MutableLiveData<Event<Long>>()
    /**
     * getContentIfNotHandled lets each request id start only one load. When the event is already
     * handled, the lambda yields null, so no source is attached.
     */
    val ticketItems: LiveData<List<DisplayItem>> = receiptRequest.switchMap { it?.getContentIfNotHandled()?.let { ticketsRepository.getReceipt(it) } }
        .switchMap { resource ->
            MutableLiveData<List<DisplayItem>>().apply {
                // Each repository emission gets a new LiveData that receives rows only on success.
                // Loading and error update loadingStatus instead.
                when (resource.status) {
                    Status.LOADING -> loadingStatus.postValue(Event(Status.LOADING))
                    Status.SUCCESS -> {
                        loadingStatus.postValue(Event(Status.SUCCESS))
                        txnId = resource.data?.txnId
                        betId = resource.data?.betId
                        status = resource.data?.status
                        // Missing titles or values become empty strings. For example, a line with
                        // title "Total" and a null value shows "Total" beside an empty value.
                        postValue(resource.data?.items?.map { ReceiptViewHolder.ReceiptItemDisplayModel(it.title ?: "", it.value ?: "") })
                    }
                    Status.ERROR -> loadingStatus.postValue(Event(Status.ERROR)).also { errorLiveData.postValue(Event(resource.exception!!)) }
                }
            }
        }

    private val requestWinTrigger = MutableLiveData<Event<Unit>>()
    /**
     * betId is read when the trigger fires. If no bet is loaded yet, it switches to an empty
     * LiveData that never emits.
     */
    val requestWin: LiveData<Resource<TelneRoRequestWinResponse>> = requestWinTrigger.switchMap { betId?.let { ticketsRepository.requestWin(betId = it) } ?: MutableLiveData() }

    fun downloadReceiptPdf() {
        pdfDownloadTrigger.postValue(Event(Unit))
    }

    fun requestWin() {
        requestWinTrigger.postValue(Event(Unit))
    }

    fun getReceipt(id: Long) {
        // The id is stored before posting, so a later PDF download uses this receipt.
        receiptId = id
        receiptRequest.postValue(Event(id))
    }

    private val pdfDownloadTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each download trigger starts a new repository call using whatever receiptId holds at that
     * moment.
     */
    val receipt: LiveData<Resource<ResponseBody>> = pdfDownloadTrigger.switchMap { ticketsRepository.downloadPdf(receiptId) }
}
