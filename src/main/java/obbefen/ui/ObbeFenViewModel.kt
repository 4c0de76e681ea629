/*
 * Builds the order screen's filter options and translated labels once, then loads orders and order
 * topics into two state flows that the UI reads. The init block assembles the status, category and
 * period choices and every label into one State held by ordersUiState. It assigns both flows and
 * only then starts loading. loadOrders reads the current selections from ordersUiState, requests
 * orders and streams the resulting pages into pagingDataState, while loadTopics fills the topics
 * filter's available list. Each loader keeps its own Job and cancels the previous one first, so
 * only the newest request writes results.
 */
package obbefen.ui

import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.viewmodel2.ScopedViewModel
import localization.Translator
import elmetix.model.ObbeFenRequest
import elmetix.usecase.WeldeTecOrderLoader
import elmetix.usecase.WeldeTecOrderTopicsLoader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.feature.elmetix.ObbeFenScreen.State
import my.beeline.hub.feature.elmetix.api.ObbeFenArgs
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderCategory

internal class ObbeFenViewModel(
    private val ordersRepository: WeldeTecOrderLoader,
    private val topicsRepository: WeldeTecOrderTopicsLoader,
    private val stringProvider: Translator,
    internal val filterPreferencesSource: PreferencesSource,
    val args: ObbeFenArgs,
    private val preferences: WeldeTecPreferences,
) : ScopedViewModel() {
    /**
     * Coroutine of the latest loadOrders call, kept so the next call can cancel it, which also
     * stops its paging collection and cached flow.
     */
    private var loadOrdersJob: Job? = null

    /**
     * Latest loadTopics coroutine, cancelled before a new topics request starts.
     */
    private var loadTopicsJob: Job? = null

    /**
     * Mutable screen state; being internal, code in this module can change filter selections that
     * the next loadOrders call then reads.
     */
    internal val ordersUiState: MutableStateFlow<State>

    /**
     * Holds the current page stream; starts as PagingData.empty() and is reset to empty before
     * each successful new result is collected.
     */
    private val pagingDataState: MutableStateFlow<PagingData<WeldeTecOrder>>

    /**
     * Read-only views of the two mutable flows, exposed to the UI.
     */
    val ordersUiFlow: StateFlow<State>

    val pagingDataFlow: StateFlow<PagingData<WeldeTecOrder>>

    init {
        // Locale.ROOT keeps the digits of the yyyy-MM-dd strings the same whatever the device
        // locale; one formatter serves today's date and every period start.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        val currentDay = dateFormat.format(Calendar.getInstance().time)

        val states =
            persistentListOf(
                WeldeTecOrder.Status.IN_PROGRESS,
                WeldeTecOrder.Status.COMPLETED,
                WeldeTecOrder.Status.CANCELLED
            )
        // Status choices are fixed to these three values; when one is selected, its name is sent
        // as the request status.
        val statesState = FilterState(states)
        // Category ids are fixed strings sent as the request category, e.g. choosing the claims
        // entry sends "CLAIMS"; only the display names are translated.
        val regions = persistentListOf(
            WeldeTecOrderCategory(
                id = "TECHNICAL_ORDERS",
                name = stringProvider.translate("dashboard.fixed.internet.orders.category.technical")
            ),
            WeldeTecOrderCategory(
                id = "FINANCIAL_ORDERS",
                name = stringProvider.translate("dashboard.fixed.internet.orders.category.financial")
            ),
            WeldeTecOrderCategory(
                id = "CLAIMS",
                name = stringProvider.translate("dashboard.fixed.internet.orders.category.claims")
            ),
            WeldeTecOrderCategory(
                id = "OTHER",
                name = stringProvider.translate("dashboard.fixed.internet.orders.category.other")
            ),
        )
        val regionsState = FilterState(regions)

        // Translation key, calendar field and amount to go back from today
        val datesRangesTemplate = listOf(
            Triple(
                "dashboard.fixed.internet.orders.period.forWeek",
                Calendar.DAY_OF_YEAR,
                -7
            ),
            Triple(
                "dashboard.fixed.internet.orders.period.forMonth",
                Calendar.MONTH,
                -1
            ),
            Triple(
                "dashboard.fixed.internet.orders.period.forThreeMonths",
                Calendar.MONTH,
                -3
            ),
            Triple(
                "dashboard.fixed.internet.orders.period.forYear",
                Calendar.YEAR,
                -1
            )
        )
        // Each template entry becomes a PeriodOption built from its translated title, today moved
        // back by the entry's amount, and today itself, e.g. the week entry shifts DAY_OF_YEAR by
        // -7. Calendar.add clamps the day of month, so going back one month from the 31st lands on
        // the last day of a shorter month.
        val datesRanges = datesRangesTemplate.map {
            val localizedTitle = stringProvider.translate(it.first)
            val calendar = Calendar.getInstance().apply { add(it.second, it.third) }
            val calendarDate = dateFormat.format(calendar.time)
            State.PeriodOption(localizedTitle, calendarDate, currentDay)
        }
        // Carries null for both dates, so when it is selected loadOrders sends null dateFrom and
        // dateTo.
        val choosePeriod = State.PeriodOption(
            stringProvider.translate("dashboard.fixed.internet.orders.choosePeriod"),
            null,
            null
        )
        // The choose-period entry is placed ahead of the four ranges, giving five period options.
        val datesRangesState = FilterState((listOf(choosePeriod) + datesRanges).toPersistentList())

        // Every label is translated once here and is not refreshed by the code below; isLoading
        // starts false and is set by loadOrders.
        val ordersInitialState = State(
            status = statesState,
            category = regionsState,
            period = datesRangesState,
            translations = State.Translations(
                dashboard_top_action_fixed_myorders = stringProvider.translate("dashboard.topaction.fixed.myorders"),
                dashboard_fixed_internet_orders_orderRemote = stringProvider.translate(
                    "dashboard.fixed.internet.orders.orderRemote"
                ),
                dashboard_fixed_internet_orders_toast_orderID = stringProvider.translate(
                    "dashboard.fixed.internet.orders.toast.orderID"
                ),
                dashboard_fixed_internet_orders_createdDate = stringProvider.translate(
                    "dashboard.fixed.internet.orders.createdDate"
                ),
                dashboard_fixed_internet_orders_endDate = stringProvider.translate(
                    "dashboard.fixed.internet.orders.endDate"
                ),
                dashboard_fixed_internet_orders_emptyOrdersTitle = stringProvider.translate(
                    "dashboard.fixed.internet.orders.emptyOrdersTitle"
                ),
                dashboard_fixed_internet_orders_emptyOrdersSubtitle = stringProvider.translate(
                    "dashboard.fixed.internet.orders.emptyOrdersSubtitle"
                ),
                dashboard_fixed_internet_orders_statusInProgress = stringProvider.translate(
                    "dashboard.fixed.internet.orders.statusInProgress"
                ),
                dashboard_fixed_internet_orders_statusDone = stringProvider.translate(
                    "dashboard.fixed.internet.orders.statusDone"
                ),
                dashboard_fixed_internet_orders_statusCanceled = stringProvider.translate(
                    "dashboard.fixed.internet.orders.statusCanceled"
                ),
                dashboard_fixed_internet_orders_filter_status = stringProvider.translate(
                    "dashboard.fixed.internet.orders.status"
                ),
                dashboard_fixed_internet_orders_filter_topic = stringProvider.translate(
                    "dashboard.fixed.internet.orders.topic"
                ),
                dashboard_fixed_internet_orders_filter_topicDrawer = stringProvider.translate(
                    "dashboard.fixed.internet.orders.topic.bottomsheet"
                ),
                dashboard_fixed_internet_orders_filter_buttonCancel = stringProvider.translate(
                    "dashboard.fixed.internet.orders.cancelButton"
                ),
                dashboard_fixed_internet_orders_filter_buttonAccept = stringProvider.translate(
                    "dashboard.fixed.internet.orders.applyButton"
                ),
                dashboard_fixed_internet_orders_filter_buttonNumberAccept = stringProvider.translate(
                    "dashboard.fixed.internet.orders.applyAll"
                ),
                dashboard_fixed_internet_orders_filter_buttonNumberDiscard = stringProvider.translate(
                    "dashboard.fixed.internet.orders.discardAll"
                ),
                dashboard_fixed_internet_orders_category = stringProvider.translate(
                    "dashboard.fixed.internet.orders.category"
                ),
                dashboard_fixed_internet_orders_categoryType = stringProvider.translate(
                    "dashboard.fixed.internet.orders.category.type"
                ),
                dashboard_fixed_internet_orders_periods = stringProvider.translate(
                    "dashboard.fixed.internet.orders.period"
                ),
                dashboard_fixed_internet_orders_periodChip = stringProvider.translate(
                    "dashboard.fixed.internet.orders.period.chip"
                )
            ),
            isLoading = false
        )

        // All four flows must be assigned before loadOrders and loadTopics run, since both read
        // and update ordersUiState; calling them earlier in init would reach unassigned
        // properties.
        this.ordersUiState = MutableStateFlow(ordersInitialState)

        this.pagingDataState = MutableStateFlow(PagingData.empty())

        this.ordersUiFlow = ordersUiState.asStateFlow()

        this.pagingDataFlow = pagingDataState.asStateFlow()

        // Both loads start at creation; loadTopics gets a null query.
        loadOrders()
        loadTopics(null)
    }

    /**
     * Restarts order loading from the current filter selections. Cancelling the earlier job first
     * stops its collectLatest, so pages from an older filter cannot overwrite newer ones.
     */
    fun loadOrders() {
        this.loadOrdersJob?.cancel()
        this.loadOrdersJob = scope.launch {
            // Set inside the new coroutine, after the previous job has been cancelled.
            ordersUiState.update { it.copy(isLoading = true) }
            // A blank account in args, such as "" or only spaces, falls back to the account stored
            // in preferences.
            val weldeTecAccount =
                if (args.weldeTecAccount.isBlank()) preferences.weldeTecAccountForUnitedDashboard else args.weldeTecAccount
            // Request fields come from ordersUiState.value as it is when the coroutine runs: the
            // selected period's start and end, the selected status name, the selected category id,
            // and the selected topic ids joined with commas, e.g. ids 12 and 40 give "12,40".
            when (val result =
                ordersRepository.loadWeldeTecOrder(
                    ObbeFenRequest(
                        weldeTecAccount = weldeTecAccount,
                        dateFrom = ordersUiState.value.period.selectedOption?.start,
                        dateTo = ordersUiState.value.period.selectedOption?.end,
                        status = ordersUiState.value.status.selectedOption?.name,
                        topics = ordersUiState.value.topics.selected.joinToString(",") { it.id },
                        category = ordersUiState.value.category.selectedOption?.id,
                    )
                )
            ) {
                is WeldeTecOrderLoader.Result.Success -> {
                    // Clears the previous pages before the new stream is collected, so results for
                    // old filters are not left showing. cachedIn(this) ties the page cache to this
                    // launch coroutine, so cancelling loadOrdersJob also releases it.
                    pagingDataState.value = PagingData.empty()
                    // collectLatest never returns while the paging flow stays active, so the
                    // loading flag is cleared as soon as the first page data arrives.
                    result.data.cachedIn(this).collectLatest { pagingData ->
                        pagingDataState.value = pagingData
                        ordersUiState.update { it.copy(isLoading = false) }
                    }
                }

                is WeldeTecOrderLoader.Result.Error -> {
                    // On error the loading flag is cleared and the coroutine ends early;
                    // pagingDataState keeps whatever it held before.
                    ordersUiState.update { it.copy(isLoading = false) }
                    return@launch
                }
            }
            // Reached only after the paging flow finishes.
            ordersUiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Requests topics for the query and replaces only the topics filter's available list, leaving
     * its selections as they are. On error, available becomes empty, so topics from an earlier
     * request are no longer offered.
     */
    private fun loadTopics(query: String?) {
        loadTopicsJob?.cancel()
        loadTopicsJob = scope.launch {
            when (val result = topicsRepository.loadTopics(query)) {
                is WeldeTecOrderTopicsLoader.TopicsResult.Success -> {
                    ordersUiState.update {
                        it.copy(topics = it.topics.copy(available = result.topics.toImmutableList()))
                    }
                }

                is WeldeTecOrderTopicsLoader.TopicsResult.Error -> {
                    ordersUiState.update {
                        it.copy(topics = it.topics.copy(available = persistentListOf()))
                    }
                }
            }
        }
    }

    /**
     * Bundles the same dependency types the constructor takes, except args.
     */
    class Dependencies(
        val repository: WeldeTecOrderLoader,
        val topicsRepository: WeldeTecOrderTopicsLoader,
        val stringProvider: Translator,
        val filterPreferencesSource: PreferencesSource,
        val preferences: WeldeTecPreferences
    )
}
