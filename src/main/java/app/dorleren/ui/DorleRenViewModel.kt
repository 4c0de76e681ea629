/*
 * Loads the billing periods, picks one, then loads that period's consumption and maps it into the
 * screen's ConsumptionState. Creating the instance starts loadData, which stores the periods and
 * calls loadGalravel with the chosen period's year-month string. loadGalravel fetches the
 * sections, and withData turns them into tab pages, per-section data and transactions grouped by
 * day; showError marks a failed step. All work runs on one main-thread scope that onDestroy
 * cancels, and state changes only through mutableState.
 */
package app.dorleren.ui

import app.notifications.B2bNotificationsFetcher
import app.notifications.NotificationsFetcher
import app.providers.MainScreenProvider
import app.usage.dto.B2BSectionCategoryData
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import consumption.ConsumptionContract.BalanceSectionData
import consumption.ConsumptionContract.CategoryData
import consumption.ConsumptionContract.CommonSectionData
import consumption.ConsumptionContract.ConsumptionState
import consumption.ConsumptionContract.ConsumptionType
import consumption.ConsumptionContract.NotificationData
import consumption.ConsumptionContract.PeriodData
import consumption.ConsumptionContract.SelectPeriodBottomSheetState
import consumption.ConsumptionContract.TransactionDetails
import dto.transaction.AvailablePeriod
import dto.transaction.DorleRen
import dto.transaction.DorleRenTransactionDto
import dto.transaction.SectionTotalSummary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.data.models.b2b.notification.B2BCommonNotification
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router

/**
 * Loads the postpaid periods, then the consumption of the chosen period, into ConsumptionState.
 */
class DorleRenViewModel(
    private val translator: Translator,
    private val b2bNotificationsFetcher: B2bNotificationsFetcher,
    private val notificationsFetcher: NotificationsFetcher,
    val screens: MainScreenProvider,
    val analytics: Router,
) : InstanceKeeper.Instance {

    class Dependencies(
        val translator: Translator,
        val b2bNotificationsFetcher: B2bNotificationsFetcher,
        val notificationsFetcher: NotificationsFetcher,
        val preferences: Preferences,
        val mainScreenProvider: MainScreenProvider,
        val router: Router,
    )

    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later loadData or
     * loadGalravel calls still run; Main.immediate applies updates made on the main thread without
     * a re-dispatch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Starts loading with every section empty and the translated texts fixed at construction; the
     * four tab titles follow the page order withData builds (balance, internet, calls, SMS).
     */
    internal val mutableState = MutableStateFlow(
        ConsumptionState(
            localization = ConsumptionState.Localization(
                tabsTitle = persistentListOf(
                    translator.translate("balance"), translator.translate("internet"),
                    translator.translate("calls"), translator.translate("sms"),
                ),
                appBarTitle = translator.translate("expenses"),
                appBarSubtitle = translator.translate("expenses_details"),
                currentMonthText = translator.translate("current_month"),
                emptyTransactionsText = translator.translate("for_selected_period_no_data"),
                refreshPageText = translator.translate("refresh_page"),
                navigateToMainText = translator.translate("to_main"),
                chooseText = translator.translate("choose"),
                selectMonthText = translator.translate("select_period"),
                pleaseSelectMonthText = translator.translate("please_select_month"),
            ),
            pages = persistentListOf(),
            isLoading = true,
            showStatus = false,
            isCurrentMonthSelected = true,
            selectPeriodBottomSheetState = SelectPeriodBottomSheetState.SELECT_PERIOD_TYPE,
            selectedPeriod = null,
            notificationData = null,
            balanceSectionData = null,
            internetSectionData = null,
            callsSectionData = null,
            smsSectionData = null,
            periodData = null,
            transactionDetails = null,
        )
    )
    val state: StateFlow<ConsumptionState> = mutableState.asStateFlow()

    /**
     * Once set, loadData reuses this period instead of picking again, so a retry keeps the chosen
     * period.
     */
    var selectedPeriod: AvailablePeriod? = null

    init {
        loadData()
    }

    fun loadData() {
        scope.launch {
            when (val result = notificationsFetcher.fetchNotifications()) {
                is NotificationsFetcher.Result.Success -> {
                    // Only AvailablePeriod entries are kept; a null list stays null in PeriodData
                    // and, with no period selected yet, ends in the error below.
                    val periods = result.data.periods?.filterIsInstance<AvailablePeriod>()
                    mutableState.update {
                        it.copy(periodData = PeriodData(periods?.toImmutableList(), result.data.icon, result.data.message))
                    }
                    // Example: periods [A, B with isCurrent true] and nothing selected picks B;
                    // with no current flag it picks A; an empty or null list gives null.
                    val period = selectedPeriod ?: periods?.firstOrNull { it.isCurrent == true } ?: periods?.firstOrNull()
                    if (period == null) showError() else {
                        selectedPeriod = period
                        // A period with month 5 gives a string ending in "-5", with no zero
                        // padding.
                        loadGalravel(buildPeriodString(period))
                    }
                }
                else -> showError()
            }
        }
    }

    fun loadGalravel(period: String) {
        scope.launch {
            // Clears any earlier error status while the new period loads.
            mutableState.update { it.copy(isLoading = true, showStatus = false) }
            when (val result = b2bNotificationsFetcher.fetchB2bNotifications(period)) {
                is B2bNotificationsFetcher.Result.Success -> mutableState.update { it.withData(result.data) }
                else -> showError()
            }
        }
    }

    /**
     * Ends loading and shows the status block with an error notification; the sections already in
     * state stay as they were.
     */
    private fun showError() {
        mutableState.update { it.copy(isLoading = false, showStatus = true, notificationData = NotificationData(isError = true)) }
    }

    /**
     * A page exists only for each section the response has, e.g. balance and SMS alone give two
     * pages; the status block shows only when the first notification is a B2BCommonNotification.
     */
    private fun ConsumptionState.withData(data: DorleRen): ConsumptionState {
        val sections = data.sections
        val notification = data.notifications?.firstOrNull() as? B2BCommonNotification
        val balance = sections?.balanceSection?.let {
            BalanceSectionData(it.title, it.total?.outcomeTitle, it.total?.outcomeText, it.total?.outcomeIconUrl, it.categories.grouped())
        }
        val internet = sections?.internetSection?.let { common(it.title, it.totalSummary, it.categories) }
        val calls = sections?.callsSection?.let { common(it.title, it.totalSummary, it.categories) }
        val sms = sections?.smsSection?.let { common(it.title, it.totalSummary, it.categories) }
        return copy(
            pages = listOfNotNull(
                balance?.let { ConsumptionType.BALANCE }, internet?.let { ConsumptionType.INTERNET },
                calls?.let { ConsumptionType.CALLS }, sms?.let { ConsumptionType.SMS },
            ).toImmutableList(),
            isLoading = false,
            showStatus = notification != null,
            isCurrentMonthSelected = this@DorleRenViewModel.selectedPeriod?.isCurrent == true,
            selectedPeriod = this@DorleRenViewModel.selectedPeriod?.title,
            notificationData = notification?.let { NotificationData(id = it.id, title = it.title, text = it.text) },
            balanceSectionData = balance,
            internetSectionData = internet,
            callsSectionData = calls,
            smsSectionData = sms,
        )
    }

    /**
     * Categories keep the map's order; a null map gives null category data and an empty grouping.
     * Sorting comes before grouping, so days appear newest first, and transactions without a
     * dateTime share the empty key.
     */
    private fun common(title: String?, summary: SectionTotalSummary?, categories: Map<String, B2BSectionCategoryData>?) =
        CommonSectionData(
            title = title,
            totalAmount = summary?.text,
            label = summary?.label,
            categoryData = categories?.values?.map { CategoryData(it.name, it.total?.value, it.total?.valueText) }?.toImmutableList(),
            groupedTransactions = categories.grouped(),
        )

    // Every category's transactions, newest first, grouped by their day.
    private fun Map<String, B2BSectionCategoryData>?.grouped() =
        this?.values.orEmpty().flatMap { it.transactions.orEmpty().filterIsInstance<DorleRenTransactionDto>() }
            .sortedByDescending { it.dateTime }
            .groupBy { it.dateTime?.let { time -> dayFormat.format(Date(time)) }.orEmpty() }
            .mapValues { (_, items) -> items.map { it.toDetails() }.toImmutableList() }
            .toPersistentMap()

    /**
     * Both date fields come from the same epoch-millisecond dateTime, one as day and month name,
     * the other as hours and minutes.
     */
    private fun DorleRenTransactionDto.toDetails() = TransactionDetails(
        name = title,
        description = subtitle,
        value = value?.text,
        date = dateTime?.let { dayFormat.format(Date(it)) },
        dateTime = dateTime?.let { timeFormat.format(Date(it)) },
        iconUrl = iconUrl,
        amount = value?.text,
        amountSubtitle = value?.subtitle,
        subtitle = source,
        transactionIconUrl = value?.icon,
        trafficIconUrl = traffic?.icon,
        trafficSubtitle = traffic?.subtitle,
        trafficSubtitleValue = traffic?.text,
    )

    /**
     * Cancels pending fetches so no state update arrives after the instance is dropped.
     */
    override fun onDestroy() {
        scope.cancel()
    }

    companion object {
        /**
         * Both formats take the default locale once, when the class loads, so month names follow
         * the language set at that moment.
         */
        private val dayFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        // The dateRequest of the details call: the period's year and month.
        fun buildPeriodString(period: AvailablePeriod): String = "${period.year}-${period.month}"
    }
}
