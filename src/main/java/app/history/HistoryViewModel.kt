/*
 * Loads transaction history for a date range and turns each response row into a display row
 * grouped under date headers. refresh prepares state and fires reloadTrigger. pagedItems then
 * switches to the repository LiveData for the current startDate, endDate and page, and maps its
 * data into an Event of headers and rows. toHistoryItem sets each row's direction, names, amount
 * text and details flag from phoneNumber and contentResolver, which must be set before the first
 * refresh. Item clicks come back through itemClickListener and are posted as showDetailsEvent.
 */
package app.history

import android.content.ContentResolver

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import app.lifecycle3.BaseViewModel2
import app.selection.BaseSelectionCallback
import app.config3.OdpSettings
import my.beeline.hub.data.models.velviVia.history.CategoryModel
import my.beeline.hub.data.models.velviVia.history.HistoryItemModel
import my.beeline.hub.data.models.velviVia.history.HistoryResponseItem
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import app.phone.ContactsFileHelper
import my.beeline.hub.utils.DateTimeUtils
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.Event
import app.phone.PhoneConstants
import app.phone.TransferResult

class HistoryViewModel(
    repository: DorteDorRepository,
    preferences: Preferences,
    odpSettings: OdpSettings
) : BaseViewModel2(preferences, odpSettings) {

    lateinit var contentResolver: ContentResolver
    private var page = 0
    private var pendingQuery: String? = null
    val itemsState = MutableLiveData<Event<ArrayList<Any>>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val messageEvent = MutableLiveData<Event<TransferResult>>()
    val showDetailsEvent = MutableLiveData<Event<HistoryItemModel>>()

    val dateFormatPattern = "dd.MM.yyyy HH:mm"
    var startDate: String = ""
    var endDate: String = ""
    var phoneNumber: String = ""
    val periodText = ObservableField<String>("")

    val loading = ObservableBoolean(false)

    /**
     * Only rows built with showDetails true post a details event; other clicks do nothing.
     */
    val itemClickListener = object : BaseSelectionCallback() {
        override fun onItemClick(any: Any) {
            if (any is HistoryItemModel && any.showDetails) {
                showDetailsEvent.postValue(Event(any))
            }
        }
    }
    private val reloadTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each reloadTrigger post replaces the source with a new repository query, reading startDate,
     * endDate and page at that moment. A null repository result becomes an empty MutableLiveData,
     * which never emits.
     */
    val pagedItems = reloadTrigger.switchMap {
        (repository.getServiceHistory(startDate, endDate, page) ?: MutableLiveData())
            .map { resource -> resource.data }
            .map {
                val historyItems = arrayListOf<Any>()
                if (!it.isNullOrEmpty()) {
                    var categoryDate: String? = null
                    // Rows are sorted newest first by their approval time. A CategoryModel header is
                    // added whenever the date changes from the previous row, so each date gets one
                    // header. A null or empty response gives an empty list.
                    it.sortedByDescending { item ->
                        item.approvedAt
                    }.forEach { item ->
                        if (item.date.orEmpty() != categoryDate) {
                            categoryDate = item.date.orEmpty()
                            historyItems.add(
                                CategoryModel(
                                    title = item.date.orEmpty()
                                )
                            )
                        }
                        // The row's time is its approval time in dateFormatPattern.
                        historyItems.add(toHistoryItem(item, DateTimeUtils.convertLongToString(item.approvedAt, dateFormatPattern)))
                    }
                }
                Event(historyItems)
            }
    }

    // The row's date: its approval time in the date part of dateFormatPattern.
    private val HistoryResponseItem.date: String
        get() = DateTimeUtils.convertLongToString(approvedAt, dateFormatPattern.substringBefore(' '))

    // Empties the shown list before a reload from the first page.
    private fun resetState() {
        itemsState.postValue(Event(arrayListOf()))
    }

    fun toHistoryItem(item: HistoryResponseItem, time: String): HistoryItemModel = with(item) {
        // The isQr flag becomes the model's isIncoming value; null counts as false.
        val isIncoming = isQr ?: false
        // The amount is turned into a Double first, so a whole amount gains a decimal, e.g. 1500
        // becomes "1500.0" before formatAmount.
        val sum = amount?.toDouble()?.toString() ?: ""
        val orderId = txnId ?: ""
        val commentString = comment ?: ""
        // A row is a top-up only when this user's number is known, is the recipient and is not the
        // sender, so a transfer to oneself shows as outgoing.
        val isReplenishment = phoneNumber.isNotBlank() && recipient == phoneNumber && sender != phoneNumber
        var businessName = ""
        // The contact lookup runs only for services whose id is among paymentProviderCodes' values
        // and when the sender has exactly ten characters. It searches "8" followed by the sender
        // for top-ups, or by the recipient otherwise.
        if (serviceId != null && PhoneConstants.paymentProviderCodes.containsValue(serviceId.toString())) {
            if (!sender.isNullOrBlank()) {
                sender?.also {
                    if (it.length == 0xA) {
                        val formatted = String.format("8%s", if (isReplenishment) sender else recipient)
                        businessName = ContactsFileHelper.findContactName(formatted, contentResolver)
                    }
                }
            }
        }
        // A found contact name replaces both the sender and the recipient
        val senderName = businessName.takeIf { it.isNotBlank() } ?: sender ?: ""
        val recipientName = businessName.takeIf { it.isNotBlank() } ?: recipient ?: ""
        val icon = imageUrl.orEmpty()
        // For example, a top-up reads "+ <formatted amount> ₸" and any other row reads "-
        // <formatted amount> ₸".
        val sumWithCurrency = String.format(
            "%s %s \u20B8",
            if (isReplenishment) "+" else "-",
            EditTextUtils.formatAmount(sum)
        )
        // Details open only when there is a transaction id, and then only for self-transfers or
        // rows sent to someone else, so top-ups received from others stay closed.
        val showItemDetails = orderId.isNotBlank() &&
                (recipient == phoneNumber && sender == phoneNumber || recipient != phoneNumber)
        val haveTransportTicket = hasTransportTicket ?: false
        val channelName = channel ?: ""
        val payWay = paymentWay ?: ""
        HistoryItemModel(
            id ?: 0L,
            description ?: "",
            senderName,
            recipientName,
            sumWithCurrency,
            time,
            icon,
            isIncoming,
            orderId,
            isReplenishment,
            businessName,
            commentString,
            showItemDetails,
            haveTransportTicket,
            channelName,
            payWay
        )
    }

    fun refresh(showLoading: Boolean) {
        // loading is cleared on every call.
        loading.set(false)
        // A full refresh restarts at page 0 and posts an empty list and a redraw signal before the
        // reload. Otherwise the query keeps the current page and the fragment appends to what it
        // already shows.
        if (showLoading) {
            page = 0
            resetState()
            refreshEvent.postValue(Event(Unit))
        }
        reloadTrigger.postValue(Event(Unit))
    }

    companion object {
        // Reverses the dash-separated parts and joins them with dots
        fun formatDateDotted(dateString: String): String {
            return try {
                // For example, "a-b-c" becomes "c.b.a"; a string with no dash comes back
                // unchanged.
                dateString.split(Regex("-")).asReversed().joinToString(".")
            } catch (e: Exception) {
                dateString
            }
        }
    }
}
