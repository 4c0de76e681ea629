/*
 * Declares the balance component's surface, which is a state flow plus deeplink handling. It also
 * holds the UI models that the state carries, and the enums that tie amounts to colours and item
 * keys.
 */
package app.balance

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.collections.immutable.ImmutableList

interface BalanceComponentContract {
    val state: StateFlow<BalanceState>

    fun handleDeeplink(deeplink: String)

    /**
     * Every field defaults to null, so BalanceState() is a valid empty starting state.
     */
    data class BalanceState(
        val balance: String? = null,
        val balanceDescription: String? = null,
        val creditLimitItems: ImmutableList<ArcItem>? = null,
        val balanceItems: ImmutableList<ArcItem>? = null,
        val cardItems: ImmutableList<BalanceOrLimitItem>? = null
    )

    data class BalanceOrLimitItem(
        val title: String?,
        val subtitle: String?,
        val amount: String,
        val amountColor: AmountColor,
    )

    /**
     * Angles are in degrees because BalanceArcPainter passes them straight to drawArc. The painter
     * narrows the sweep whenever more than one item is drawn.
     */
    data class ArcItem(
        val startAngle: Float,
        val sweepAngle: Float,
        val colorType: AmountColor,
    )

    enum class BalanceItemType(val itemName: String) {
        REAL_BALANCE("realBalance"),
        CREDIT_LIMIT("creditLimitAmount"),
        REMAIN_CREDIT_LIMIT("remainCreditLimitAmount"),
        USED_BALANCE("ubBalance"),
        ACTUAL_BALANCE("arBalance");
    }

    /**
     * Each value selects one of the four colours BalanceArcPainter is constructed with.
     */
    enum class AmountColor {
        AVAILABLE,
        USED,
        BALANCE,
        DEBT;
    }

    /**
     * Returns the concrete BalanceComponent rather than the contract type.
     */
    fun interface BalanceComponentFactory {
        fun create(componentContext: ComponentContext): BalanceComponent
    }
}
