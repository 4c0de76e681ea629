/*
 * Loads paged service payment history and turns each response item into list rows grouped under
 * date headers, passing them to the screen as one-shot events. Calling init or updateDate resets
 * pageCounter, posts a clear event and fires loadTrigger. switchMap then runs
 * FetchHistoryFunction, which reads startDate, endDate and pageCounter from this model to request
 * one page. handleResult takes a loaded page, builds rows, advances pageCounter and posts the rows
 * through updateHistoryList. The date field carries the last header day across pages, so a day
 * split over two pages gets one header.
 */
package my.beeline.hub.ui.beeline_pay_services.history

import android.content.ContentResolver
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.disposables.CompositeDisposable
import my.beeline.hub.data.models.beeline_pay.history.CategoryModel
import my.beeline.hub.data.models.beeline_pay.history.HistoryItemModel
import my.beeline.hub.data.models.beeline_pay.history.HistoryResponseItem
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.DorteDorConstants
import my.beeline.hub.utils.DateTimeUtils
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.contactNameByPhoneNumber

@StabilityInferred(parameters = 0)
class DorteDorServiceHistoryViewModel(
    dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService,
) : BaseDorteDorViewModel(preferences, packageInfoService) {
    /**
     * getContactName reads this for every item with a matching operator service, so it must be
     * assigned before such results are handled, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentResolver: ContentResolver
    /**
     * Counts non-empty pages handled since the last reset. It is sent as the next page index, and
     * zero marks the first page.
     */
    var pageCounter = 0
    /**
     * Day of the last header emitted. It persists between pages and is cleared only when a first
     * page is handled.
     */
    var date: String? = null
    var mDisposable = CompositeDisposable()
    private val _updateHistoryList: MutableLiveData<Event<ArrayList<Any>>> = MutableLiveData()
    val updateHistoryList: LiveData<Event<ArrayList<Any>>>
        get() = _updateHistoryList
    private val _clearHistoryList: MutableLiveData<Event<Unit>> = MutableLiveData()
    val clearHistoryList: LiveData<Event<Unit>>
        get() = _clearHistoryList
    private val _onErrorWithType: MutableLiveData<Event<ErrorType>> = MutableLiveData()
    val onErrorWithType: LiveData<Event<ErrorType>>
        get() = _onErrorWithType
    private val _goToHistoryDetails: MutableLiveData<Event<HistoryItemModel>> = MutableLiveData()
    val goToHistoryDetails: LiveData<Event<HistoryItemModel>>
        get() = _goToHistoryDetails
    /**
     * Splitting the formatted value on whitespace gives the day as the first part and the time as
     * the second.
     */
    private val dateTimePattern = "dd.MM.yyyy HH:mm"
    var startDate = ""
    var endDate = ""
    var myPhoneNumber = ""
    var dateDisplay = ObservableField("")
    var isNoData = ObservableBoolean(false)
    val onRecyclerViewItemClickListener: RecyclerItemClickCallback =
        object : RecyclerItemClickCallback {
            override fun onItemClick(item: Any) {
                // Header rows and items built with showDetails false are ignored.
                if (item is HistoryItemModel && item.showDetails) {
                    _goToHistoryDetails.postValue(Event(item))
                }
            }
        }

    /**
     * A yyyy-MM-dd value becomes dd.MM.yyyy. A string without dashes splits into one part and
     * comes back unchanged.
     */
    fun changeDateFormatFromDashToDot(date: String): String {
        return try {
            date.split("-").reversed().joinToString(".")
        } catch (e: Exception) {
            date
        }
    }

    fun formHistoryItem(item: HistoryResponseItem, time: String): HistoryItemModel {

        // Direction is decided first because the contact lookup picks the sender or the recipient
        // from it.
        val isReplenishment = isReplenishmentCheck(item)
        val contactName = getContactName(isReplenishment, item)
        // Missing fields fall back to 0L, an empty string or false. A found contact name replaces
        // both sender and recipient. The amount is the sign, a space, the formatted amount and the
        // tenge symbol.
        return HistoryItemModel(operationId = item.id ?: 0L,
            title = item.description ?: "",
            sender = if (!contactName.isBlank()) contactName else item.sender ?: "",
            recipient = if (!contactName.isBlank()) contactName else item.recipient ?: "",
            icon = item.imageUrl ?: "",
            amount = "%s %s ₸".format(getAmountSign(isReplenishment),
                EditTextUtils.formatAmount(item.amount?.toDouble()?.toString() ?: "")),
            time = time,
            isQr = item.isQr ?: false,
            txnId = item.txnId ?: "",
            isReplenishment = isReplenishment,
            senderName = contactName,
            comment = item.comment ?: "",
            showDetails = isGoToDetailsCheck(item.txnId,
                item.recipient,
                item.sender,
                myPhoneNumber),
            showTicketDownloadButton = item.hasTransportTicket ?: false,
            channel = item.channel ?: "",
            paymentWay = item.paymentWay ?: "")
    }

    fun formatDisplayDate(start: String, end: String) {
        val formatStart = changeDateFormatFromDashToDot(start)
        val formatEnd = changeDateFormatFromDashToDot(end)
        dateDisplay.set("%s - %s".format(formatStart, formatEnd))
    }

    fun isGoToDetailsCheck(
        txnId: String?,
        recipient: String?,
        sender: String?,
        myPhoneNumber: String,
    ): Boolean {
        // Without a transaction id there is nothing to open, whatever the parties are.
        if (txnId.isNullOrBlank()) {
            return false
        }
        // A transfer from the user to themselves opens. Otherwise an item opens only when the
        // recipient is not the user, so incoming transfers from others do not open.
        return if (recipient == myPhoneNumber &&
            sender == myPhoneNumber
        ) {
            true
        } else recipient != myPhoneNumber
    }

    /**
     * A blank own number never counts as replenishment. A transfer from the user to themselves is
     * not one either.
     */
    fun isReplenishmentCheck(item: HistoryResponseItem) =
        !myPhoneNumber.isBlank() &&
                item.recipient == myPhoneNumber &&
                item.sender != myPhoneNumber

    fun getContactName(
        isReplenishment: Boolean,
        item: HistoryResponseItem,
    ): String {
        var contactName = ""
        // Applies only to operator services whose sender is exactly 10 characters. "8" is then
        // prefixed to the other party: the sender for incoming items, the recipient otherwise.
        if (item.serviceId != null &&
            DorteDorConstants.mobileOperatorsKz.containsValue(item.serviceId.toString()) &&
            !item.sender.isNullOrBlank() &&
            "${item.sender}".length == 10
        ) {
            val number =
                "8%s".format(if (isReplenishment) item.sender else item.recipient)
            contactName = contactNameByPhoneNumber(number, contentResolver)
        }
        return contactName
    }

    fun startLoadingHistory(isClearData: Boolean = false) {
        isNoData.set(false)
        // Without a reset, pageCounter is kept, so the fetch requests the next page.
        if (isClearData) {
            pageCounter = 0
            handleLoading()
            _clearHistoryList.postValue(Event(Unit))
        }
        loadTrigger.postValue(Event(Unit))

    }

    fun updateDate(start: String, end: String) {
        // The dates are stored before the trigger because FetchHistoryFunction reads them at fetch
        // time.
        startDate = start
        endDate = end
        formatDisplayDate(start, end)
        startLoadingHistory(true)
    }

    // Groups loaded items under a date header whenever the day changes
    fun handleResult(data: List<HistoryResponseItem>?) {
        // A fresh list starts here, so its first item always gets a header.
        if (pageCounter == 0) {
            date = null
        }
        try {
            val adapterItems: ArrayList<Any> = ArrayList()
            data?.forEach { item ->
                val dateTimeArray =
                    DateTimeUtils.convertLongToString(item.approvedAt,
                        dateTimePattern).split("""\s""".toRegex())
                // Items on days A, A, B give header A, row, row, header B, row.
                if (date == null || date != dateTimeArray[0]) {
                    adapterItems.add(CategoryModel(dateTimeArray[0]))
                    date = dateTimeArray[0]
                }
                adapterItems.add(formHistoryItem(item, dateTimeArray[1]))
            }

            // Only non-empty pages advance the counter. An empty first page shows the no-data
            // state, while an empty later page just ends loading.
            if (adapterItems.size > 0) {
                pageCounter++
            } else if (pageCounter == 0) {
                isNoData.set(true)
            }
            _updateHistoryList.postValue(Event(adapterItems))
        } catch (e: Exception) {
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
        }
    }

    /**
     * This must stay above resourceGetHistory, which uses it during construction.
     */
    private val loadTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each trigger swaps in a new repository request, and the previous source stops being
     * observed.
     */
    val resourceGetHistory: LiveData<Resource<List<HistoryResponseItem>>> = loadTrigger.switchMap(
        FetchHistoryFunction(
            dorteDorRepository, this
        )
    )

    fun init() {
        // The own number must be set before results arrive, since the direction and details checks
        // compare against it.
        myPhoneNumber = preferences.phoneNumber
        startLoadingHistory(true)
    }

    fun getAmountSign(isReplenishment: Boolean): String {
        return if (isReplenishment) {
            "+"
        } else {
            "-"
        }
    }

}
