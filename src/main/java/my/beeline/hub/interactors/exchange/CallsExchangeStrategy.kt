/*
 * Describes exchanging call minutes for internet gigabytes, where currentBalance is the minutes
 * side and futureBalance the internet side. Each getter converts the relevant ExchangeBalance
 * value with toMin or toGB. Where a step is given, it scales that value by the step, then pairs
 * the toCount text with a localized format string. Any missing value reached through !! throws a
 * NullPointerException.
 */
package my.beeline.hub.interactors.exchange

import my.beeline.hub.data.models.dashboard.ExchangeBalance
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.toGB
import my.beeline.hub.utils.toMin
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class CallsExchangeStrategy(
    private val currentBalance: ExchangeBalance,
    private val futureBalance: ExchangeBalance,
    val localizationManager: LocalizationManager
) : ExchangeStrategy {

    override fun getBalanceName(): String {
        return localizationManager.getString("exchange_balance_min")
    }

    override fun getNextBalanceName(): String {
        return localizationManager.getString("exchange_balance_gb")
    }

    override fun getExchangeRateFrom(): BalanceCountModel {
        // The rate is what one step costs in minutes; a null rate makes the !! below throw.
        val exchangeValue = currentBalance.exchangeRate?.toMin()
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_min"),
            value = exchangeValue!!.toCount()
        )
    }

    override fun getExchangeRateTo(): BalanceCountModel {
        val exchangeValue = futureBalance.exchangeRate?.toGB()
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_gb"),
            value = exchangeValue!!.toCount()
        )
    }

    override fun getCountFrom(step: Int): BalanceCountModel {
        val formatValue = currentBalance.exchangeRate?.toMin()
        // Minutes given up for a step count, e.g. a converted rate of 50 and step 3 gives 150.
        val currentValue = formatValue?.times(step)
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_min"),
            value = currentValue!!.toCount()
        )
    }

    override fun getCountTo(step: Int): BalanceCountModel {
        val currentValue = futureBalance.exchangeRate?.toGB()
        // Gigabytes received grow linearly with step in the same way, using the internet side's
        // rate.
        val formatValue = currentValue?.times(step)
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_gb"),
            value = formatValue!!.toCount()
        )
    }

    override fun getRemainder(step: Int): BalanceCountModel {
        val currentValue = currentBalance.currentValue?.toMin()
        val formatValue = currentBalance.exchangeRate?.toMin()
        // What stays after exchanging: if toMin gives 300 for the balance and 50 for the rate,
        // step 2 leaves 300 − 50 × 2 = 200.
        val remainderValue = currentValue!!.minus(formatValue!!.times(step))
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_min"),
            value = remainderValue.toCount()
        )
    }

    override fun getCurrentBalance(): BalanceCountModel {
        val modelValue = currentBalance.currentValue?.toMin()
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_min"),
            value = modelValue!!.toCount()
        )
    }

    override fun getAvailableFormat(): String {
        return localizationManager.getString("available_balance_format_min")
    }

    override fun getCurrentUnit(): String {
        return localizationManager.getString("balance_exchange_seek_bar_gb")
    }

    override fun getExchangealeBalance(): BalanceCountModel {
        val exchangeValue = currentBalance.exchangeableValue?.toMin()
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_min"),
            value = exchangeValue!!.toCount()
        )
    }

    override fun getMaxSteps(): Int {
        // Uses raw amounts without unit conversion; missing values default to 1.0, and the
        // quotient is truncated, so 260 exchangeable at a rate of 50 allows 5 steps.
        val exchangeValue = currentBalance.exchangeableValue?.amount ?: 1.0
        val rate = currentBalance.exchangeRate?.amount ?: 1.0
        return (exchangeValue / rate).toInt()
    }
}

/**
 * Formats the value with space-grouped thousands and up to two decimals,
 * falling back to the plain string form if formatting fails.
 */
private inline fun Double.toCount(): String {
    val symbols = DecimalFormatSymbols(Locale.ENGLISH)
    symbols.decimalSeparator = '.'
    symbols.groupingSeparator = ' '
    // Trailing zeros are dropped and HALF_EVEN rounding applies, so 1234.5 becomes "1 234.5", 12.0
    // becomes "12" and 0.125 becomes "0.12".
    val format: NumberFormat = DecimalFormat("###,###,###.##", symbols)
    return try {
        format.format(this)
    } catch (e: Exception) {
        String.format("%s", this)
    }
}
