/*
 * Loads postpaid details for the stored phone number and sub-account, then turns their
 * transactions into a flat list of date headers and transaction rows. Posting an Event to
 * _b2bDetails starts a repository call through switchMap. handleB2BDetailsResponse then filters
 * and groups the rows, and posts them together with the hide-button flag and any
 * contact-permission requests. init must run first, because onAddReadContactsPermission and
 * setHideEmpty reuse the period it stores. categoryId, hideEmpty and askContactPermission are read
 * only when a response is handled.
 */
package my.beeline.hub.ui.b2b.detailz.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import java.text.SimpleDateFormat

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.PostpaidDetailsResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository
import my.beeline.hub.ui.b2b.detailz.transactions.viewholders.DateHeaderViewHolder
import my.beeline.hub.ui.b2b.detailz.transactions.viewholders.DetailzTransactionViewHolder
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.MonthFormat1

class B2BTransactionListViewModel(
    detailsRepository: B2BDetailsRepository,
    preferences: Preferences,
) : BaseViewModel() {

    /**
     * Null means every category is shown.
     */
    private var categoryId: String? = null
    private var period: Long = 0L
    private var hideEmpty = false
    /** Cleared once the user denies contacts for good ("don't ask again"). */
    private var askContactPermission = true

    val _b2bDetails = MutableLiveData<Event<Pair<Boolean, Long>>>()
    /**
     * Each new value posted to _b2bDetails replaces the previous source with a fresh repository
     * call. The pair's Boolean goes first and its period last, with the phone number and
     * sub-account from preferences in between.
     */
    val resourceB2BDetails: LiveData<Resource<PostpaidDetailsResponse?>> = _b2bDetails.switchMap {
        val params = it.peekContent()
        detailsRepository.getPostpaidDetails(
            params.first,
            preferences.phoneNumber,
            preferences.subAccount,
            params.second
        )
    }

    private val transactionItems = MutableLiveData<List<DisplayItem>>()
    val showTransactions: LiveData<List<DisplayItem>>
        get() = transactionItems

    private val hideButtonVisibilityData = MutableLiveData<Boolean>()
    val hideButtonVisibility: LiveData<Boolean>
        get() = hideButtonVisibilityData

    private val requestContactPermissionData = MutableLiveData<Unit>()
    val requestContactPermission: LiveData<Unit>
        get() = requestContactPermissionData

    fun handleB2BDetailsResponse(data: PostpaidDetailsResponse) {
        var shouldHide = false
        val items = mutableListOf<DisplayItem>()
        var lastDateRes: String? = null
        // A null transactions list gives an empty item list and a false hide flag.
        data.transactions?.filter { it?.categoryType == categoryId || null == categoryId }
            ?.forEach { transaction ->
                if (!hideEmpty || transaction?.moneyAmount?.amount != 0.0) {
                    val dateRes = transaction?.date?.let { MonthFormat1("d MMMM yyyy").format(it) } ?: ""
                    // A header is added only when the date text differs from the previous shown
                    // row, so order matters: days 1, 1, 2, 1 give headers 1, 2 and 1 again. A
                    // missing date gives an empty header text.
                    if (dateRes != lastDateRes) {
                        items.add(DateHeaderViewHolder.DateModel(dateRes))
                        lastDateRes = dateRes
                    }
                    val timeRes = transaction?.date?.let { SimpleDateFormat("HH:mm").format(it) } ?: ""
                    items.add(
                        DetailzTransactionViewHolder.DetailzTransactionModel(
                            iconUrl = transaction?.iconUrl ?: "",
                            time = timeRes,
                            title = transaction?.title ?: "",
                            description = transaction?.networkUsage?.text ?: "",
                            price = transaction?.moneyAmount?.text ?: "",
                            categoryId = transaction?.categoryType ?: ""
                        )
                    )
                    // Each matching local call or message row posts again while the flag is on;
                    // only a final denial turns it off.
                    if (askContactPermission && (transaction?.categoryType == "LOCAL_CALLS" || transaction?.categoryType == "LOCAL_MESSAGES"))
                        requestContactPermissionData.postValue(Unit)
                }
                // Hidden zero-amount transactions still keep the hide button visible
                if (transaction?.moneyAmount?.amount == 0.0)
                    shouldHide = true
            }
        hideButtonVisibilityData.postValue(shouldHide)
        transactionItems.postValue(items)
    }

    fun init(period: Long, categoryId: String?) {
        this.categoryId = categoryId
        this.period = period
        _b2bDetails.postValue(Event(false to period))
    }

    fun onAddReadContactsPermission() {
        _b2bDetails.postValue(Event(false to period))
    }

    /**
     * A denial the system may still ask about again keeps the request on; a final one
     * (shouldShowRationale false) stops asking for contacts.
     */
    fun handleDenyContactPermission(shouldShowRationale: Boolean) {
        askContactPermission = shouldShowRationale
    }

    fun setHideEmpty(value: Boolean) {
        hideEmpty = value
        // This fetches again rather than refiltering the last response, so the new hideEmpty takes
        // effect when the fresh response is handled.
        _b2bDetails.postValue(Event(false to period))
    }
}
