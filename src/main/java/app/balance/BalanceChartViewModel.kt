/*
 * Builds the data for a postpaid balance screen from the dashboard stored in preferences: two
 * rings of arc slices and a list of amount cards. All the work happens once, in the init block. It
 * sorts the balance items by name into five nullable fields, turns their amounts into arc angles
 * and card texts, and publishes the result in a single state update. The public slice lists are
 * filled in place during that update and then converted into persistent lists for the state. The
 * companion's formatAmount formats every amount shown.
 */
package app.balance

import app.balance.BalanceComponentContract.BalanceItemType
import app.formatting.formatMoney
import my.beeline.hub.utils.EditTextUtils.Companion.roundAmount
import app.viewmodel2.ScopedViewModel
import consumption.ModelProvider
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.data.models.dashboard.BalanceItem
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import kotlinx.collections.immutable.toPersistentList

class BalanceChartViewModel(
    val preferences: Preferences,
    val resourceProvider: ModelProvider,
    val router: Router
) : ScopedViewModel() {

    /**
     * Holds the same three collaborators the constructor takes; nothing in this class reads it.
     */
    class Dependencies(
        val preferences: Preferences,
        val resourceProvider: ModelProvider,
        val router: Router
    )

    /**
     * Slices for the credit-limit ring, in drawing order. Each slice starts where the previous one
     * ends, beginning at 270 degrees, so start angles can go past 360.
     */
    val usedSlices = ArrayList<BalanceComponentContract.ArcItem>()
    /**
     * Slices for the balance ring. They are filled only when the actual balance is zero or
     * positive and stay empty for a debt.
     */
    val balanceSlices = ArrayList<BalanceComponentContract.ArcItem>()

    /**
     * There is one field per recognised balance item type, set in init by matching balanceName.
     * Items with other names are ignored, and a later item with the same name overwrites an
     * earlier one. Any type missing from the data stays null.
     */
    var realBalance: BalanceItem? = null
    var creditLimit: BalanceItem? = null
    var remainCreditLimit: BalanceItem? = null
    var usedBalance: BalanceItem? = null
    var actualBalance: BalanceItem? = null

    /**
     * Starts as a default BalanceState, which is what observers keep seeing if the dashboard has
     * no postpaid balance details or no items.
     */
    private val stateFlow = MutableStateFlow(BalanceComponentContract.BalanceState())
    val state = stateFlow.asStateFlow()

    init {
        val balanceDetails = preferences.dashboard?.postpaidBalance?.balanceDetails
        balanceDetails?.apply {
            // Null items end the apply block early, so no state update runs at all.
            val balanceItems = items ?: return@apply
            balanceItems.forEach {
                when (it.balanceName) {
                    // Qualified so the assignment goes to this view model's property even though
                    // the apply block's receiver is the balance details.
                    BalanceItemType.REAL_BALANCE.itemName -> this@BalanceChartViewModel.realBalance = it
                    BalanceItemType.CREDIT_LIMIT.itemName -> creditLimit = it
                    BalanceItemType.REMAIN_CREDIT_LIMIT.itemName -> remainCreditLimit = it
                    BalanceItemType.USED_BALANCE.itemName -> usedBalance = it
                    BalanceItemType.ACTUAL_BALANCE.itemName -> actualBalance = it
                }
            }
            // The whole computation runs inside update, so the slices, header and cards reach
            // observers together in one emission.
            stateFlow.update {
                // Because of the safe call before formatAmount, a missing real balance or amount
                // leaves the header null instead of showing the zero-amount text.
                val totalBalance = this@BalanceChartViewModel.realBalance?.balanceAmount?.formatAmount()
                val totalBalanceTitle = this@BalanceChartViewModel.realBalance?.title
                // Missing amounts count as zero in the arc math below.
                val usedSum = usedBalance?.balanceAmount ?: .0
                val limitSum = creditLimit?.balanceAmount ?: .0
                val remainCreditSum = remainCreditLimit?.balanceAmount ?: .0
                // Share of the credit limit already spent, in degrees. Used 2000 of a 10000 limit
                // gives 72; used 200 gives 7.2, which the next line widens to 15.
                var usedArc = usedSum / limitSum * 360.0
                // Non-zero arcs shorter than 15 degrees are widened to stay visible
                if (usedArc < 15 && usedSum > 0) usedArc = 15.0
                // Without an actual balance amount, neither ring gets any slices.
                actualBalance?.balanceAmount?.let { actualSum ->
                    // A negative actual balance is drawn as debt
                    if (actualSum < 0) {
                        // When debt plus spending reaches the limit, the whole ring is debt.
                        // Actual -6000 and used 5000 against a 10000 limit make 11000, so one
                        // 360-degree debt slice is drawn.
                        if ((actualSum.absoluteValue + usedSum) >= limitSum) {
                            usedSlices.add(
                                BalanceComponentContract.ArcItem(
                                    startAngle = 270F,
                                    sweepAngle = 360F,
                                    colorType = BalanceComponentContract.AmountColor.DEBT
                                )
                            )
                        } else {
                            // Debt share of the limit in degrees, never below 15. Since actualSum
                            // is negative here, it is never zero.
                            var debtArc = actualSum.absoluteValue / limitSum * 360.0
                            if (debtArc < 15) debtArc = 15.0
                            // With spending, the ring runs used, then debt, then the rest as
                            // available. Used 2000, actual -3000 and limit 10000 give 72 degrees
                            // from 270, 108 from 342, and 180 from 450.
                            if (usedSum > 0) {
                                usedSlices.add(
                                    BalanceComponentContract.ArcItem(
                                        startAngle = 270F,
                                        sweepAngle = usedArc.toFloat(),
                                        colorType = BalanceComponentContract.AmountColor.USED
                                    )
                                )
                                usedSlices.add(
                                    BalanceComponentContract.ArcItem(
                                        startAngle = (270F + usedArc.toFloat()),
                                        sweepAngle = debtArc.toFloat(),
                                        colorType = BalanceComponentContract.AmountColor.DEBT
                                    )
                                )
                                usedSlices.add(
                                    BalanceComponentContract.ArcItem(
                                        startAngle = (270F + usedArc.toFloat() + debtArc.toFloat()),
                                        sweepAngle = (360F - usedArc.toFloat() - debtArc.toFloat()),
                                        colorType = BalanceComponentContract.AmountColor.AVAILABLE
                                    )
                                )
                            } else {
                                // Without spending, the ring is just debt followed by available.
                                // Actual -2500 on a 10000 limit gives 90 degrees of debt from 270
                                // and 270 degrees available from 360.
                                usedSlices.add(
                                    BalanceComponentContract.ArcItem(
                                        startAngle = 270F,
                                        sweepAngle = debtArc.toFloat(),
                                        colorType = BalanceComponentContract.AmountColor.DEBT
                                    )
                                )
                                usedSlices.add(
                                    BalanceComponentContract.ArcItem(
                                        startAngle = (270F + debtArc.toFloat()),
                                        sweepAngle = (360F - debtArc.toFloat()),
                                        colorType = BalanceComponentContract.AmountColor.AVAILABLE
                                    )
                                )
                            }
                        }
                    } else {
                        // A credit limit above zero with no remaining-limit amount is drawn as one
                        // fully available ring.
                        if ((remainCreditLimit?.balanceAmount == null) && limitSum > 0.0)
                            usedSlices.add(
                                BalanceComponentContract.ArcItem(
                                    startAngle = 270F,
                                    sweepAngle = 360F,
                                    colorType = BalanceComponentContract.AmountColor.AVAILABLE
                                )
                            )
                        else if (limitSum == 0.0 || remainCreditSum == 0.0)
                            // A zero limit, or a remaining limit that is zero or absent, fills the
                            // ring as used.
                            usedSlices.add(
                                BalanceComponentContract.ArcItem(
                                    startAngle = 270F,
                                    sweepAngle = 360F,
                                    colorType = BalanceComponentContract.AmountColor.USED
                                )
                            )
                        else {
                            // Otherwise the used share comes first, skipped when nothing was
                            // spent, and the available remainder closes the ring. For example, 72
                            // degrees used leaves 288 available, starting at 342.
                            if (usedArc > 0) usedSlices.add(
                                BalanceComponentContract.ArcItem(
                                    startAngle = 270F,
                                    sweepAngle = usedArc.toFloat(),
                                    colorType = BalanceComponentContract.AmountColor.USED
                                )
                            )
                            usedSlices.add(
                                BalanceComponentContract.ArcItem(
                                    startAngle = (270F + usedArc.toFloat()),
                                    sweepAngle = (360F - usedArc.toFloat()),
                                    colorType = BalanceComponentContract.AmountColor.AVAILABLE
                                )
                            )
                        }
                        // The balance ring is computed separately from the limit ring; a zero
                        // actual balance fills it as used.
                        if (actualSum == 0.0) {
                            balanceSlices.add(
                                BalanceComponentContract.ArcItem(
                                    startAngle = 270F,
                                    sweepAngle = 360F,
                                    colorType = BalanceComponentContract.AmountColor.USED
                                )
                            )
                        } else {
                            // Spending as a share of spending plus the actual balance. Used 1000
                            // and actual 3000 give 90 degrees, leaving 270 degrees of balance from
                            // 360. Any non-zero share below 15 is raised to 15.
                            var usedZoneArc = usedSum / (actualSum + usedSum) * 360.0
                            if (usedZoneArc < 15 && usedSum > 0) usedZoneArc = 15.0
                            // Nothing spent leaves no used slice.
                            if (usedZoneArc > 0)
                                balanceSlices.add(
                                    BalanceComponentContract.ArcItem(
                                        startAngle = 270F,
                                        sweepAngle = usedZoneArc.toFloat(),
                                        colorType = BalanceComponentContract.AmountColor.USED
                                    )
                                )
                            // With nothing spent, this is a single full 360-degree balance slice
                            // starting at 270.
                            balanceSlices.add(
                                BalanceComponentContract.ArcItem(
                                    startAngle = (270F + usedZoneArc.toFloat()),
                                    sweepAngle = (360F - usedZoneArc.toFloat()),
                                    colorType = BalanceComponentContract.AmountColor.BALANCE
                                )
                            )
                        }
                    }
                }
                // Cards keep the order they are added: the limit card, then the actual balance,
                // then the used amount.
                val balanceAndLimitList = mutableListOf<BalanceComponentContract.BalanceOrLimitItem>()
                // The remaining-limit card takes precedence and shows the total limit as its
                // subtitle, in the form title: amount. A plain credit-limit card appears only when
                // that amount is missing.
                if (remainCreditLimit?.balanceAmount != null) {
                    balanceAndLimitList.add(
                        BalanceComponentContract.BalanceOrLimitItem(
                            title = remainCreditLimit?.title,
                            subtitle = creditLimit?.let { limit -> "${limit.title}: ${limit.balanceAmount.formatAmount()}" },
                            amount = remainCreditLimit?.balanceAmount.formatAmount(),
                            amountColor = BalanceComponentContract.AmountColor.AVAILABLE
                        )
                    )
                } else if (creditLimit != null)
                    // Here formatAmount is called on a possibly null amount, so a missing limit
                    // amount shows the zero-amount text.
                    balanceAndLimitList.add(
                        BalanceComponentContract.BalanceOrLimitItem(
                            title = creditLimit?.title,
                            subtitle = null,
                            amount = creditLimit?.balanceAmount.formatAmount(),
                            amountColor = BalanceComponentContract.AmountColor.AVAILABLE
                        )
                    )
                // The actual balance card is coloured as a balance when zero or positive and as
                // debt when negative.
                actualBalance?.balanceAmount?.let { actualSum ->
                    balanceAndLimitList.add(
                        BalanceComponentContract.BalanceOrLimitItem(
                            title = actualBalance?.title,
                            subtitle = actualBalance?.description,
                            amount = actualSum.formatAmount(),
                            amountColor = if (actualSum >= 0) BalanceComponentContract.AmountColor.BALANCE else BalanceComponentContract.AmountColor.DEBT
                        )
                    )
                }
                // The used-amount card is added only when that amount is present.
                usedBalance?.balanceAmount?.let { usedSum ->
                    balanceAndLimitList.add(
                        BalanceComponentContract.BalanceOrLimitItem(
                            title = usedBalance?.title,
                            subtitle = usedBalance?.description,
                            amount = usedSum.formatAmount(),
                            amountColor = BalanceComponentContract.AmountColor.USED
                        )
                    )
                }
                // Copying the previous state keeps any fields this update does not set.
                it.copy(
                    balance = totalBalance,
                    balanceDescription = totalBalanceTitle,
                    creditLimitItems = usedSlices.toPersistentList(),
                    balanceItems = balanceSlices.toPersistentList(),
                    cardItems = balanceAndLimitList.toPersistentList()
                )
            }
        }
    }

    companion object {
        /**
         * Rounds the amount with roundAmount, formats it with formatMoney and removes every ".00"
         * substring from the result, so an amount formatted with an empty fraction shows as a
         * whole number. A null receiver gives a fixed zero-amount string instead.
         */
        @JvmStatic
        fun Double?.formatAmount(): String {
            if (this != null) {
                return formatMoney(roundAmount(this)).replace(".00", "")
            }
            return "0 \u20b8"
        }
    }
}
