/*
 * Defines the contract for a screen of consumption data: one immutable state value, the nested
 * types it carries, and three actions with no return value. ConsumptionState holds the localized
 * strings, the page list, loading and period-selection flags, and one nullable holder for each
 * section. A renderer can therefore draw from that single value. Sections keep their transactions
 * in maps from a String key to a list of TransactionDetails.
 */
package consumption

import com.arkivanov.decompose.ComponentContext
import app.ui.contract.SlotContentRenderer
import app.dorleren.ui.DefaultDorleRenComponent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import dto.transaction.AvailablePeriod

interface ConsumptionContract : SlotContentRenderer {

    /**
     * Returns the concrete DefaultDorleRenComponent rather than an interface, so callers
     * depend on that class directly.
     */
    interface ScreenFactory {
        fun create(componentContext: ComponentContext): DefaultDorleRenComponent
    }

    /**
     * Being a data class over immutable collections, a new state is made with copy, and two states
     * with equal fields compare equal.
     */
    data class ConsumptionState(
        val localization: Localization,
        val pages: ImmutableList<ConsumptionType>,
        val isLoading: Boolean,
        val showStatus: Boolean,
        val isCurrentMonthSelected: Boolean,
        val selectPeriodBottomSheetState: SelectPeriodBottomSheetState,
        val selectedPeriod: String?,
        val notificationData: NotificationData?,
        val balanceSectionData: BalanceSectionData?,
        val internetSectionData: CommonSectionData?,
        val callsSectionData: CommonSectionData?,
        val smsSectionData: CommonSectionData?,
        val periodData: PeriodData?,
        val transactionDetails: TransactionDetails?
    ) {
        /**
         * Every field is non-null, so a state cannot be built until all these strings are known.
         */
        data class Localization(
            val tabsTitle: PersistentList<String>,
            val appBarTitle: String,
            val appBarSubtitle: String,
            val currentMonthText: String,
            val emptyTransactionsText: String,
            val refreshPageText: String,
            val navigateToMainText: String,
            val chooseText: String,
            val selectMonthText: String,
            val pleaseSelectMonthText: String
        )
    }

    /**
     * The state always holds exactly one of these two values, since its field is non-null.
     */
    enum class SelectPeriodBottomSheetState {
        SELECT_PERIOD_TYPE,
        SHOW_AVAILABLE_PERIODS
    }

    /**
     * Declaration order gives BALANCE ordinal 0 and SMS ordinal 3; the trailing comma adds no
     * constant.
     */
    enum class ConsumptionType {
        BALANCE,
        INTERNET,
        CALLS,
        SMS,
    }

    /**
     * All fields have defaults, so NotificationData() is a non-error notice with no id, title or
     * text; a missing notice is a null field in the state instead.
     */
    data class NotificationData(
        val isError: Boolean = false,
        val id: String? = null,
        val title: String? = null,
        val text: String? = null,
    )

    /**
     * A null groupedTransactions and an empty map are distinct values that callers may need to
     * handle separately.
     */
    data class BalanceSectionData(
        val title: String? = null,
        val outcomeTitle: String? = null,
        val outcomeSubtitle: String? = null,
        val outcomeIconUrl: String? = null,
        val groupedTransactions: PersistentMap<String, ImmutableList<TransactionDetails>>? = null,
    )

    data class CommonSectionData(
        val title: String? = null,
        val totalAmount: String? = null,
        val label: String? = null,
        val categoryData: ImmutableList<CategoryData>? = null,
        val groupedTransactions: PersistentMap<String, ImmutableList<TransactionDetails>>? = null,
    )

    /**
     * total keeps the number as a Double next to its ready-made text, so callers may read either.
     */
    data class CategoryData(
        val name: String? = null,
        val total: Double? = null,
        val totalAmountText: String? = null,
    )

    data class TransactionDetails(
        val name: String? = null,
        val description: String? = null,
        val value: String? = null,
        val date: String? = null,
        val dateTime: String? = null,
        val iconUrl: String? = null,
        val amount: String? = null,
        val amountSubtitle: String? = null,
        val subtitle: String? = null,
        val subtitleValue: String? = null,
        val transactionIconUrl: String? = null,
        val trafficIconUrl: String? = null,
        val trafficSubtitle: String? = null,
        val trafficSubtitleValue: String? = null,
    )

    data class PeriodData(
        val periods: ImmutableList<AvailablePeriod>? = null,
        val icon: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
    )

    /**
     * Each action returns Unit, so callers learn of any result through something other than a
     * return value.
     */
    fun refresh()
    fun showPeriodSelector()
    fun navigateBack()
}
