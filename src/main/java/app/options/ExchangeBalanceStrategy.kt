/*
 * Supplies exchange texts and slider values. Figures from the current balance use the min-keyed
 * formats, and figures from the future balance's rate use the gb-keyed formats. Each value goes
 * through ExchangeValueMapper, is formatted by UtilityHelpers.formatCurrencyNumber and is paired
 * with a translated format key in a BalanceCountModel. Each !! throws NullPointerException when
 * the value or rate it needs is absent.
 */
package app.options

import app.callbacks2.UtilityHelpers
import localization.Translator
import app.showcase.util.ExchangeValueMapper
import my.beeline.hub.data.models.dashboard.ExchangeBalance

class ExchangeBalanceStrategy(
    private val currentBalance: ExchangeBalance,
    private val futureBalance: ExchangeBalance,
    private val resources: Translator
) : OptionsSource {
    override fun title(): String = resources.translate("exchange_balance_gb")
    override fun subtitle(): String = resources.translate("exchange_balance_min")
    override fun label(): String = resources.translate("balance_exchange_seek_bar_gb")
    override fun description(): String = resources.translate("available_balance_format_min")

    override fun current(): BalanceCountModel {
        // Formats the exchangeable part of the current balance, mapped through toAmount.
        val balance = currentBalance.exchangeableValue?.let { ExchangeValueMapper.toAmount(it) }?.toDouble()
        val formattedBalance = UtilityHelpers.formatCurrencyNumber(balance!!.toDouble())

        return BalanceCountModel(resources.translate("balance_remainder_format_min"), formattedBalance)
    }

    override fun next(): BalanceCountModel {
        // Reads the future balance's rate through toRate, not toAmount, and pairs it with the gb
        // format.
        val rate = futureBalance.exchangeRate?.let { ExchangeValueMapper.toRate(it) }?.toDouble()
        val formattedRate = UtilityHelpers.formatCurrencyNumber(rate!!.toDouble())

        return BalanceCountModel(resources.translate("balance_remainder_format_gb"), formattedRate)
    }

    // Number of whole exchange steps the exchangeable amount allows
    override fun count(): Int{
        // A missing amount or rate falls back to 1.0. The division truncates toward zero, so
        // amount 10.0 and rate 3.0 give 3. A zero rate gives Infinity, which toInt turns into
        // Int.MAX_VALUE.
        val amount = currentBalance.exchangeableValue?.amount ?: 1.0
        val rate = currentBalance.exchangeRate?.amount ?: 1.0
        return (amount / rate).toInt()
    }

    override fun first(): BalanceCountModel {
        // Uses the whole current value, not the exchangeable part that current() shows.
        val balance = currentBalance.currentValue?.let { ExchangeValueMapper.toAmount(it) }!!.toDouble()
        val formattedBalance = UtilityHelpers.formatCurrencyNumber(balance)

        return BalanceCountModel(resources.translate("balance_remainder_format_min"), formattedBalance)
    }

    override fun last(): BalanceCountModel {
        // Reads the current balance's rate through toAmount, unlike next(), which uses toRate on
        // the future balance.
        val rate = currentBalance.exchangeRate?.let { ExchangeValueMapper.toAmount(it) }!!.toDouble()
        val formattedBalance = UtilityHelpers.formatCurrencyNumber(rate.toDouble())

        return BalanceCountModel(resources.translate("balance_remainder_format_min"), formattedBalance)
    }

    override fun at(position: Int): BalanceCountModel {
        // Grows linearly with position: rate 2.0 at position 3 formats 6.0.
        val rate = currentBalance.exchangeRate?.let { ExchangeValueMapper.toAmount(it) }!!.toDouble()
        val formattedBalance = UtilityHelpers.formatCurrencyNumber((rate * position))

        return BalanceCountModel(resources.translate("balance_remainder_format_min"), formattedBalance)
    }

    override fun skip(position: Int): BalanceCountModel {
        // Gives the balance left after position steps: value 10.0, rate 2.0 and position 3 give
        // 4.0. Nothing clamps the result, so larger positions give negative figures.
        val balance = currentBalance.currentValue?.let { ExchangeValueMapper.toAmount(it) }!!.toDouble()
        val rate = currentBalance.exchangeRate?.let { ExchangeValueMapper.toAmount(it) }!!.toDouble()
        val formattedBalance = UtilityHelpers.formatCurrencyNumber(balance - (rate * position))

        return BalanceCountModel(resources.translate("balance_remainder_format_min"), formattedBalance)
    }

    override fun previous(position: Int): BalanceCountModel {
        // Same multiplication as at(), but it uses the future balance's toRate value and the gb
        // format.
        val rate = futureBalance.exchangeRate?.let { ExchangeValueMapper.toRate(it) }!!.toDouble()
        val formattedBalance = UtilityHelpers.formatCurrencyNumber((rate * position))

        return BalanceCountModel(resources.translate("balance_remainder_format_gb"), formattedBalance)
    }
}
