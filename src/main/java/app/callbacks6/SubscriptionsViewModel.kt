/*
 * Keeps the selected report period as "dd.MM.yy" strings and turns them into per-section display
 * lists for finance, internet, voice and SMS. Posting dateRangeTrigger runs loadDetails through
 * switchMap, which reformats the period for the repository; posting filterTrigger loads the period
 * choices and hands each result to onPeriodsLoaded, which rebuilds the picker rows, runs the first
 * row's click and then posts dateRangeTrigger itself. Each section has a history list, a
 * categories list, a toggle header, an optional filter row and an update method that posts the
 * assembled list. The update methods read periodHeader when called, so resetPeriodHeader has to
 * run before them for a new period to appear. Picker rows and headers send DatePickerAction values
 * through navigationEvents.
 */
package app.callbacks6

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.details.PeriodResponse
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import app.ui.adapters.BalanceViewHolder
import app.ui.adapters.BarChartViewHolder
import app.ui.adapters.ChartViewHolder
import app.ui.adapters.DateFilterViewHolder
import app.ui.adapters.EmptyDataViewHolder
import adapters.ProgressViewHolder
import app.ui.adapters.ToggleHolder
import my.beeline.hub.ui.common.base.BaseViewModel
import common.DataMapper
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.MonthFormat1
import my.beeline.hub.data.models.details.DetailedResponse
import app.display.DisplayItem
import handlers.FilterMapper
import listeners.SubscriptionPeriodListener
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import navigation4.Router
import ui.buynumber.adapters.CancelButtonViewHolder
import ui.buynumber.adapters.PeriodViewHolder
import pickers.HistoryPickerListener
import pickers.PeriodPickerListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SubscriptionsViewModel(
    val subscriptionsRepository: SubscriptionsRepository,
    val resources: Router,
    val localizer: Translator,
    preferences: Preferences
) : BaseViewModel() {

    var pendingPeriod: String? = null
    var navigator: (() -> Unit)? = null
    var details: DetailedResponse? = null

    // One month before the next subscription date from the dashboard, or before now if it is unknown
    val periodStartDate: Date = Calendar.getInstance().apply {
        // The stored value is read as epoch milliseconds; when any link in the chain is null the
        // calendar keeps the current time.
        preferences.dashboard?.pricePlan?.nextSubscriptionDate?.value?.let { time = Date(it.toLong()) }
        // Calendar clamps the day, so a start on the 31st of a month lands on the last day of a
        // shorter previous month.
        add(Calendar.MONTH, -1)
    }.time
    val calendar: Calendar = Calendar.getInstance()
    /**
     * periodFrom and periodTo must stay in this pattern, because loadDetails parses them back with
     * it; "yy" parsing places the year in the window around the time of parsing.
     */
    val shortDateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yy", Locale.ENGLISH)
    /**
     * Only Kazakh and English device languages are kept; any other language, for example "de",
     * gets Russian month names.
     */
    val dayMonthFormat: SimpleDateFormat = SimpleDateFormat("dd MMMM", Locale(Locale.getDefault().language.takeIf { it == "kk" || it == "en" } ?: "ru"))
    val isoDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    // The default period covers the last seven days including today
    var periodFrom: String = shortDateFormat.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -6) }.time)
    /**
     * With periodFrom at today minus six days, the two ends give seven calendar days.
     */
    var periodTo: String = shortDateFormat.format(Date())
    /**
     * Phone number and sub-account are read once at construction and used for every details
     * request.
     */
    val phoneNumber: String = preferences.phoneNumber
    val subAccountNumber: String = preferences.subAccount

    /**
     * Each post reloads details for whatever periodFrom and periodTo hold at that moment;
     * switchMap drops the previous request's LiveData.
     */
    val dateRangeTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each trigger post goes through both steps in order; they run on the main thread only while
     * dateRangeState has an active observer.
     */
    val dateRangeState = dateRangeTrigger.switchMap(::loadDetails)
        .map(DataMapper(1, this) as (Resource<DetailedResponse>) -> Event<Unit>)

    /**
     * The event is ignored; the result depends only on the period fields. The local periodFrom and
     * periodTo shadow the fields and hold the "yyyy-MM-dd" form, so a "dd.MM.yy" value keeps its
     * day and month and gets a four-digit year. A field that does not match "dd.MM.yy" makes parse
     * throw ParseException.
     */
    fun loadDetails(event: Event<Unit>): LiveData<Resource<DetailedResponse>> {
        val repository = subscriptionsRepository
        val utcDateFormat = isoDateFormat
        val localDateFormat = shortDateFormat
        val dateFrom = localDateFormat.parse(periodFrom)
        val dateTo = localDateFormat.parse(periodTo)
        val periodFrom = utcDateFormat.format(dateFrom)
        val periodTo = utcDateFormat.format(dateTo)
        return repository.getDetails(phoneNumber, subAccountNumber, periodFrom, periodTo)
    }

    val navigationEvents = MutableLiveData<Event<DatePickerAction>>()
    /**
     * Same instance as navigationEvents, so posts to either reach the fragment's observer.
     */
    val navigationEventsView: MutableLiveData<Event<DatePickerAction>> = navigationEvents

    /**
     * The text is fixed when the model is built; changing periodFrom or periodTo later changes
     * nothing shown until resetPeriodHeader replaces this object.
     */
    var periodHeader = DateFilterViewHolder.DateFilterModel(
        "$periodFrom - $periodTo"
    ).apply {
        // Opens the period sheet (DatePickerAction.OPEN in DetailedPagerFragment.handleEvent).
        onClick = { navigationEvents.postValue(Event(DatePickerAction.OPEN)) }
    }

    val filterTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each Resource from the FilterMapper source goes to onPeriodsLoaded, and the LiveData it
     * returns replaces the previous one as the source of filterState.
     */
    val filterState = filterTrigger.switchMap(FilterMapper(2, this) as (Event<Unit>) -> LiveData<Resource<PeriodResponse>>)
        .switchMap { onPeriodsLoaded(it) }

    var ready = true

    /**
     * These three rows always follow the loaded periods: the subscription-date option, the custom
     * range and the cancel button. The first label is a translated format string filled with
     * periodStartDate as day and month name.
     */
    val defaultPeriodItems: ArrayList<DisplayItem> = arrayListOf(
        PeriodViewHolder.PeriodModel(
            label = String.format(
                localizer.translate("from_subscription_date"),
                MonthFormat1("dd MMMM").format(periodStartDate)
            )
        ).apply {
            onClick = SubscriptionPeriodListener(2, this@SubscriptionsViewModel)
        },
        PeriodViewHolder.PeriodModel(
            label = localizer.translate("select_period")
        ).apply {
            // "select_period" opens the date range picker.
            onClick = { navigationEvents.postValue(Event(DatePickerAction.OPEN_CALENDAR)) }
        },
        CancelButtonViewHolder.CancelButtonModel().apply {
            // Cancel closes the sheet without changing the period.
            cancelAction = { navigationEvents.postValue(Event(DatePickerAction.CLOSE)) }
        }
    )

    /**
     * Starts as a copy of the defaults; onPeriodsLoaded refills this same instance, so anything
     * holding the reference sees the new rows.
     */
    val displayedPeriodItems = ArrayList<DisplayItem>().apply { addAll(defaultPeriodItems) }
    val financeItemsLive = MutableLiveData<List<DisplayItem>>()
    val financeItemsView: MutableLiveData<List<DisplayItem>> = financeItemsLive
    val financeHeader = ToggleHolder.ToggleModel(
        leftLabel = localizer.translate("detalize_history_title"),
        rightLabel = localizer.translate("detalize_categories_title")
    ).apply {
        // The toggle value is stored before the rebuild, so updateFinanceItems picks history when
        // it is true and categories when it is false.
        toggleListener = { showFinanceHistory = it; updateFinanceItems() }
    }
    val financeHistory = ArrayList<DisplayItem>()
    val financeCategories = ArrayList<DisplayItem>()
    var showFinanceHistory = true
    /**
     * When non-null this row goes right after the period header, before the toggle.
     */
    var financeFilter: BalanceViewHolder.IncomingOutgoingBalanceModel? = null

    val internetItemsLive = MutableLiveData<List<DisplayItem>>()
    val internetItemsView: MutableLiveData<List<DisplayItem>> = internetItemsLive
    val internetHeader = ToggleHolder.ToggleModel(
        leftLabel = localizer.translate("detalize_history_title"),
        rightLabel = localizer.translate("detalize_categories_title")
    ).apply {
        // As the finance toggle: store the side, then rebuild.
        toggleListener = { showInternetHistory = it; updateInternetItems() }
    }
    val internetHistory = ArrayList<DisplayItem>()
    val internetCategories = ArrayList<DisplayItem>()
    var showInternetHistory = true
    var internetFilter: ChartViewHolder.ChartModel? = null
    /**
     * The chip is placed between the filter and the toggle in every non-empty internet list.
     */
    val internetChip = BarChartViewHolder.BundleInfoChartModel("INTERNET")

    val voiceItemsLive = MutableLiveData<List<DisplayItem>>()
    val voiceItemsView: MutableLiveData<List<DisplayItem>> = voiceItemsLive
    val voiceHeader = ToggleHolder.ToggleModel(
        leftLabel = localizer.translate("detalize_outgoing_title"),
        rightLabel = localizer.translate("detalize_incoming_title")
    ).apply {
        // The sides here are labelled outgoing and incoming, yet the flag still chooses between
        // voiceHistory and voiceCategories.
        toggleListener = { showVoiceHistory = it; updateVoiceItems() }
    }
    val voiceHistory = ArrayList<DisplayItem>()
    val voiceCategories = ArrayList<DisplayItem>()
    var showVoiceHistory = true
    var voiceFilter: ChartViewHolder.ChartModel? = null
    val voiceChip = BarChartViewHolder.BundleInfoChartModel("VOICE")

    val smsItemsLive = MutableLiveData<List<DisplayItem>>()
    val smsItemsView: MutableLiveData<List<DisplayItem>> = smsItemsLive
    val smsHeader = ToggleHolder.ToggleModel(
        leftLabel = localizer.translate("detalize_outgoing_title"),
        rightLabel = localizer.translate("detalize_incoming_title")
    ).apply {
        toggleListener = { showSmsHistory = it; updateSmsItems() }
    }
    val smsHistory = ArrayList<DisplayItem>()
    val smsCategories = ArrayList<DisplayItem>()
    var showSmsHistory = true
    var smsFilter: ChartViewHolder.ChartModel? = null
    val smsChip = BarChartViewHolder.BundleInfoChartModel("SMS")

    val periodPickerListener = PeriodPickerListener(1, this)

    val historyPickerListener = HistoryPickerListener(1, this)

    /**
     * A history or categories list that is empty or holds only a progress item is replaced by one
     * EmptyDataModel, so that side of the toggle shows a placeholder. Only when both are replaced
     * does the post carry just the header and the placeholder. Example: history has rows and
     * categories holds a single progress item, so emptyCount is 1, categories becomes [EmptyData]
     * and the full list is built. A list reset earlier holds one EmptyDataModel and no longer
     * counts as empty on a later call.
     */
    fun updateVoiceItems() {
        val history = voiceHistory
        var emptyCount: Int
        if (isEmptyOrProgressOnly(history)) {
            resetToEmpty(history)
            emptyCount = 1
        } else {
            emptyCount = 0
        }
        val categories = voiceCategories
        if (isEmptyOrProgressOnly(categories)) {
            emptyCount++
            resetToEmpty(categories)
        }
        val items = voiceItemsLive
        if (emptyCount == 2) {
            items.postValue(arrayListOf<DisplayItem>(periodHeader, EmptyDataViewHolder.EmptyDataModel()))
            return
        }
        val list = ArrayList<DisplayItem>()
        list.add(periodHeader)
        val filter = voiceFilter
        if (filter != null) {
            list.add(filter)
        }
        list.add(voiceChip)
        list.add(voiceHeader)
        if (showVoiceHistory) {
            list.addAll(history)
        } else {
            list.addAll(categories)
        }
        // postValue can be called from any thread; if several posts happen before the main thread
        // runs, only the last one is delivered.
        items.postValue(list)
    }

    /**
     * Only the history list decides emptiness, and neither list is reset. With empty history but
     * filled categories, the placeholder is shown even while the categories side is selected.
     */
    fun updateFinanceItems() {
        val history = financeHistory
        val isEmpty = isEmptyOrProgressOnly(history)
        val items = financeItemsLive
        if (isEmpty) {
            items.postValue(arrayListOf<DisplayItem>(periodHeader, EmptyDataViewHolder.EmptyDataModel()))
            return
        }
        val list = ArrayList<DisplayItem>()
        list.add(periodHeader)
        val filter = financeFilter
        if (filter != null) {
            list.add(filter)
        }
        list.add(financeHeader)
        if (showFinanceHistory) {
            list.addAll(history)
        } else {
            list.addAll(financeCategories)
        }
        items.postValue(list)
    }

    /**
     * Same rule as finance: only internetHistory decides emptiness; the chip follows the optional
     * filter.
     */
    fun updateInternetItems() {
        val history = internetHistory
        val isEmpty = isEmptyOrProgressOnly(history)
        val items = internetItemsLive
        if (isEmpty) {
            items.postValue(arrayListOf<DisplayItem>(periodHeader, EmptyDataViewHolder.EmptyDataModel()))
            return
        }
        val list = ArrayList<DisplayItem>()
        list.add(periodHeader)
        val filter = internetFilter
        if (filter != null) {
            list.add(filter)
        }
        list.add(internetChip)
        list.add(internetHeader)
        if (showInternetHistory) {
            list.addAll(history)
        } else {
            list.addAll(internetCategories)
        }
        items.postValue(list)
    }

    /**
     * Same counting and reset rules as updateVoiceItems, applied to the SMS lists.
     */
    fun updateSmsItems() {
        val history = smsHistory
        var emptyCount: Int
        if (isEmptyOrProgressOnly(history)) {
            resetToEmpty(history)
            emptyCount = 1
        } else {
            emptyCount = 0
        }
        val categories = smsCategories
        if (isEmptyOrProgressOnly(categories)) {
            emptyCount++
            resetToEmpty(categories)
        }
        val items = smsItemsLive
        if (emptyCount == 2) {
            items.postValue(arrayListOf<DisplayItem>(periodHeader, EmptyDataViewHolder.EmptyDataModel()))
            return
        }
        val list = ArrayList<DisplayItem>()
        list.add(periodHeader)
        val filter = smsFilter
        if (filter != null) {
            list.add(filter)
        }
        list.add(smsChip)
        list.add(smsHeader)
        if (showSmsHistory) {
            list.addAll(history)
        } else {
            list.addAll(categories)
        }
        items.postValue(list)
    }

    /**
     * The returned LiveData gets a value only on SUCCESS; for LOADING and ERROR it stays empty, so
     * filterState emits nothing. An ERROR result must carry an exception, since it is unwrapped
     * with !!.
     */
    fun onPeriodsLoaded(result: Resource<PeriodResponse>): LiveData<Event<Unit>> {
        val eventLiveData = MutableLiveData<Event<Unit>>()
        when (result.status) {
            Status.LOADING -> {
                run {
                    loadingStatus.postValue(Event(Status.LOADING))
                    handleLoading()
                }
            }
            Status.ERROR -> {
                run {
                    loadingStatus.postValue(Event(Status.ERROR))
                    errorLiveData.postValue(Event(result.exception!!))
                    handleError()
                }
            }
            Status.SUCCESS -> {
                val viewModel = this
                viewModel.loadingStatus.postValue(Event(Status.SUCCESS))
                viewModel.handleSuccess()
                // When data or periods is null the picker rows, header and details are left as
                // they were, but the success event is still posted.
                result.data?.periods?.let { periods ->
                    val newPeriods = periods.map {
                        PeriodViewHolder.PeriodModel(it.title.orEmpty()).apply {
                            // Inside apply, it still refers to the period from map, so each row's
                            // click carries its own period.
                            onClick = { ActionInvoker(viewModel, 0, it).invoke() }
                        }
                    }
                    // With an empty periods list only the defaults remain, and this[0] is the
                    // subscription-date row, so that row's click runs instead.
                    viewModel.displayedPeriodItems.run {
                        clear()
                        addAll(newPeriods)
                        addAll(viewModel.defaultPeriodItems)
                        // Select the first period right away
                        (this[0] as? PeriodViewHolder.PeriodModel)?.onClick?.invoke()
                    }
                    // The header and the details reload read periodFrom and periodTo after the
                    // first row's click has run.
                    viewModel.resetPeriodHeader()
                    viewModel.dateRangeTrigger.postValue(Event(Unit))
                }
                eventLiveData.postValue(Event(Unit))
            }
        }
        return eventLiveData
    }

    /**
     * Only the header object is replaced; the update methods have to run again for the section
     * lists to contain it.
     */
    fun resetPeriodHeader() {
        periodHeader = DateFilterViewHolder.DateFilterModel("$periodFrom - $periodTo").apply {
            onClick = { navigationEvents.postValue(Event(DatePickerAction.OPEN)) }
        }
    }

    companion object {
        // Replaces a trailing progress item, otherwise appends the new one
        fun setTrailingItem(list: MutableList<DisplayItem>, item: ProgressViewHolder.ProgressModel) {
            // Example: [A, Progress] becomes [A, item], [A] becomes [A, item], and an empty list
            // becomes [item].
            if (list.lastOrNull() is ProgressViewHolder.ProgressModel) {
                list[list.lastIndex] = item
                return
            }
            list.add(item)
        }

        /**
         * Works in place, so every holder of this list sees a single placeholder row.
         */
        fun resetToEmpty(list: ArrayList<DisplayItem>) {
            list.clear()
            list.add(EmptyDataViewHolder.EmptyDataModel())
        }

        fun containsMatch(value: String, list: List<String>?): Boolean {
            // Matching is case-sensitive and a null list gives false. Example: "net" matches
            // ["Internet"] but not ["NET"].
            return list?.firstOrNull { it.contains(value, false) } != null
        }

        // True when the list has no data, only a single progress item
        fun isEmptyOrProgressOnly(list: ArrayList<DisplayItem>): Boolean {
            // && binds tighter than ||, so this is empty, or size at most one with a progress item
            // first. Example: [Progress] gives true, [Progress, X] and [EmptyData] give false.
            return list.isEmpty() || list.size <= 1 && list.getOrNull(0) is ProgressViewHolder.ProgressModel
        }
    }
}
