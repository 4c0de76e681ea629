/*
 * Drives the detail pages from one LiveData chain. A periods request triggers a periods fetch; its
 * success selects a period and sets a details request; each details result is stored and split
 * into four item lists (voice, SMS, internet, finance). The chain only runs while something
 * observes loadItems, because switchMap and map start their sources only when observed. The
 * selection is held in selectedPeriod, which the filter items, loadDetailsByDate and refreshData
 * write or read, and the finance page mode is held in financeShowsHistory. Loading and error
 * states go out through the base class's loadingStatus and errorLiveData.
 */
package my.beeline.hub.ui.main.detailz.pager._new

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import java.text.SimpleDateFormat
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.details.DetailedResponse
import my.beeline.hub.data.models.details.GroupType
import my.beeline.hub.data.models.details.Period
import my.beeline.hub.data.models.details.TransactionItem
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DetailedTransactionListScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.main.detailz.pager._new.dialog.CancelButtonViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.dialog.PeriodViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.DateFilterViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.EmptyDataViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TimestampViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.ToggleViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.mppers.IncomingOutgoingBalanceModelMapper
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.mppers.TransactionGroupModelMapper.Companion.mapToFinanceTransactionGroupModel
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.mppers.TransactionHistoryModelMapper.Companion.mapToTransactionHistoryModel
import my.beeline.hub.utils.Event

/**
 * Shared by the Call/Sms/Internet/Finance detailed pages (written from their callers): loads the
 * subscriber's periods, then the details of the selected period or picked date range, and splits
 * them into one item list per page.
 */
class DetailedPageViewModel(
    private val repository: SubscriptionsRepository,
    private val preferences: Preferences,
    private val router: Router,
    private val localizationManager: LocalizationManager,
) : BaseViewModel() {

    /**
     * Formats transaction dates for the history rows, e.g. 05.03.24. One instance is passed to
     * every mapper call.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yy")

    /**
     * Filled from each successful periods response and internal so the filter sheet can read it.
     * Until the first successful load it is empty, so the filter items then hold only the
     * custom-range and cancel entries.
     */
    internal var periods: List<Period> = emptyList()
    /**
     * The range whose details are shown, or null until periods load or a range is picked. Filter
     * taps and loadDetailsByDate overwrite it, and a later periods success keeps an existing
     * choice instead of resetting it to the first period.
     */
    private var selectedPeriod: Period? = null
    /**
     * Finance page mode: true shows the transaction history and false shows the category groups.
     * It survives reloads, so publishItems rebuilds finance in the same mode.
     */
    private var financeShowsHistory = true
    /**
     * Latest successful details response. Every item builder reads from it, which lets the finance
     * toggle rebuild its list without a new request.
     */
    private var lastResponse: DetailedResponse? = null

    /**
     * Starts with Unit so the periods fetch fires as soon as loadItems gets its first observer.
     */
    private val periodsRequest = MutableLiveData<Unit>(Unit)
    /**
     * Holds the (from, to) pair of the range to load. It has no initial value, so no details
     * request fires until refreshData sets one. Setting an equal pair again still emits and
     * refetches.
     */
    private val detailsRequest = MutableLiveData<Pair<String, String>>()

    /**
     * One-shot filter sheet events. They are wrapped in Event so an observer that subscribes again
     * does not act a second time on an open, select or close it already handled.
     */
    private val mutableDateFilterEvent = MutableLiveData<Event<FilterEvents>>()
    val dateFilterEventLiveData: LiveData<Event<FilterEvents>> = mutableDateFilterEvent

    /**
     * Each page observes its own list, and publishItems replaces all four together from
     * lastResponse.
     */
    val callDisplayItems = MutableLiveData<List<DisplayItem>>()
    val smsDisplayItems = MutableLiveData<List<DisplayItem>>()
    val internetDisplayItems = MutableLiveData<List<DisplayItem>>()
    val financeDisplayItems = MutableLiveData<List<DisplayItem>>()

    /** The period choices of the filter sheet, ending with its cancel button. */
    val filerItems: List<DisplayItem>
        get() = periods.map { period ->
            PeriodViewHolder.PeriodModel(period.title.orEmpty()).apply {
                // Picking a period only stores it and sends SELECT. This listener does not call
                // refreshData, so nothing reloads unless the SELECT handler does.
                onItemSelectedListener = {
                    selectedPeriod = period
                    mutableDateFilterEvent.value = Event(FilterEvents.SELECT)
                }
            }
        } + PeriodViewHolder.PeriodModel(localizationManager.getString("select_period")).apply {
            // The custom-range entry only asks for the calendar and leaves the current selection
            // unchanged.
            onItemSelectedListener = { mutableDateFilterEvent.value = Event(FilterEvents.OPEN_CALENDAR) }
        } + CancelButtonViewHolder.CancelButtonModel().apply {
            onClickListener = { mutableDateFilterEvent.value = Event(FilterEvents.CLOSE) }
        }

    /**
     * Observed by the pages to keep loading active: the periods come first, the first one is
     * selected, then each details request of the selected range is mapped into the page lists.
     */
    val loadItems: LiveData<Resource<DetailedResponse>> = periodsRequest
        .switchMap { repository.getPeriods(preferences.phoneNumber, preferences.subAccount) }
        .switchMap { resource ->
            when (resource.status) {
                // On success, an existing selection is kept; otherwise the first period is chosen.
                // refreshData then sets detailsRequest before the details source below is
                // returned, so that pending pair is delivered once the source is observed. An
                // empty periods list leaves nothing selected and no details load.
                Status.SUCCESS -> {
                    periods = resource.data?.periods.orEmpty()
                    if (selectedPeriod == null) selectedPeriod = periods.firstOrNull()
                    refreshData()
                }
                Status.LOADING -> loadingStatus.value = Event(Status.LOADING)
                // A failed periods fetch is reported, but the details source is still returned
                // below. A range set later through loadDetailsByDate can therefore still load.
                Status.ERROR -> {
                    loadingStatus.value = Event(Status.ERROR)
                    resource.exception?.let { errorLiveData.value = Event(it) }
                }
            }
            // A new details source is built for every periods emission (loading, success or
            // error), and the outer switchMap drops the previous one. Each new (start, end) pair
            // replaces any details request still in flight.
            detailsRequest.switchMap { (start, end) ->
                repository.getDetails(preferences.phoneNumber, preferences.subAccount, start, end)
            }
        }
        .map { resource ->
            when (resource.status) {
                // The response is stored before publishItems so the builders read the new data.
                // Loading is marked finished only after all four lists are set.
                Status.SUCCESS -> {
                    lastResponse = resource.data
                    publishItems()
                    loadingStatus.value = Event(Status.SUCCESS)
                }
                Status.LOADING -> loadingStatus.value = Event(Status.LOADING)
                Status.ERROR -> {
                    loadingStatus.value = Event(Status.ERROR)
                    resource.exception?.let { errorLiveData.value = Event(it) }
                }
            }
            // Returned unchanged; the pages get their rows through the four display LiveData, not
            // from this value.
            resource
        }

    /** Reloads the details of the selected period. */
    fun refreshData() {
        // Returns without doing anything while no period is selected, e.g. after an empty periods
        // response. A missing bound is sent as an empty string.
        val period = selectedPeriod ?: return
        detailsRequest.value = Pair(period.from.orEmpty(), period.to.orEmpty())
    }

    /** Loads the range the date picker returned; the filter then shows that range. */
    fun loadDetailsByDate(startDate: String?, endDate: String?) {
        // The title joins the two dates with " - ". For example, 01.03.24 and 15.03.24 give
        // "01.03.24 - 15.03.24", which the date filter row then shows.
        selectedPeriod = Period("$startDate - $endDate", startDate, endDate)
        refreshData()
    }

    /**
     * Built anew for every list so its label follows the current selectedPeriod. A null title is
     * passed through as null.
     */
    private fun dateFilter(): DisplayItem =
        DateFilterViewHolder.DateFilterModel(selectedPeriod?.title).apply {
            onClickListener = { mutableDateFilterEvent.value = Event(FilterEvents.OPEN) }
        }

    /**
     * Adds a date header each time the formatted date differs from the previous row's. Each day
     * gets a single header only if the rows are already grouped by date. For example, dates A, A,
     * B give: header A, row, row, header B, row.
     */
    private fun historyItems(transactions: List<TransactionItem>): List<DisplayItem> {
        val items = mutableListOf<DisplayItem>()
        var lastDate: String? = null
        transactions.map { it.mapToTransactionHistoryModel(dateFormat) }.forEach { model ->
            if (model.dateTime != lastDate) {
                lastDate = model.dateTime
                items.add(TimestampViewHolder.TimestampModel(model.dateTime.orEmpty()))
            }
            items.add(model)
        }
        return items
    }

    /**
     * The date filter row is always first, so size 1 means nothing else was added and the
     * empty-state row is appended. A summary row alone, with no transactions, is enough to skip
     * the empty row.
     */
    private fun withEmpty(items: List<DisplayItem>): List<DisplayItem> =
        if (items.size > 1) items else items + EmptyDataViewHolder.EmptyDataModel()

    /**
     * Keeps a transaction when any of its categories starts with the given type string.
     * Transactions without categories never match.
     */
    private fun transactionsOf(type: String): List<TransactionItem> =
        lastResponse?.transactions.orEmpty().filter { item -> item.categories?.any { it.startsWith(type) } == true }

    /**
     * Rows come in this order: the date filter, then the group's total summary if the response has
     * one for this type, then the dated history rows.
     */
    private fun bundleItems(type: GroupType): List<DisplayItem> {
        val items = mutableListOf(dateFilter())
        lastResponse?.groups?.find { it.type == type }?.chart?.totalSummary?.let {
            items.add(BundleInfoViewHolder.BundleInfoModel(it))
        }
        items.addAll(historyItems(transactionsOf(type.toString())))
        return withEmpty(items)
    }

    /**
     * The finance list always starts with three fixed rows (date filter, incoming/outgoing
     * balance, mode toggle), which is why its empty check is size > 3 rather than > 1.
     */
    private fun financeItems(): List<DisplayItem> {
        val group = lastResponse?.groups?.find { it.type == GroupType.FINANCE }
        val items = mutableListOf(dateFilter(), IncomingOutgoingBalanceModelMapper.map(group?.total))
        items.add(
            ToggleViewHolder.ToggleModel(
                localizationManager.getString("detalize_history_title"),
                localizationManager.getString("detalize_categories_title")
            ).apply {
                currentOn = financeShowsHistory
                // A toggle rebuilds only the finance list, from lastResponse and without a
                // request. The rebuilt list carries a new toggle whose currentOn matches the
                // stored mode.
                onToggleListener = { isOn ->
                    financeShowsHistory = isOn
                    financeDisplayItems.value = financeItems()
                }
            }
        )
        if (financeShowsHistory) {
            items.addAll(historyItems(transactionsOf(GroupType.FINANCE.toString())))
        } else {
            // Tapping a category opens a separate screen listing that category's transactions,
            // built with the same dated-header logic.
            items.addAll(group?.categories.mapToFinanceTransactionGroupModel({ type ->
                router.navigateTo(DetailedTransactionListScreen(historyItems(transactionsOf(type))))
            }, true))
        }
        return if (items.size > 3) items else items + EmptyDataViewHolder.EmptyDataModel()
    }

    /**
     * Must run after lastResponse is set. Each call replaces all four page lists.
     */
    private fun publishItems() {
        callDisplayItems.value = bundleItems(GroupType.VOICE)
        smsDisplayItems.value = bundleItems(GroupType.SMS)
        internetDisplayItems.value = bundleItems(GroupType.INTERNET)
        financeDisplayItems.value = financeItems()
    }
}
