/*
 * Builds pairs of translated label and formatted amount for an exchange selector from two
 * ExchangeBalance values. Amounts taken from the current balance pass through
 * ExchangeValueMapper.toAmount and are paired with the "balance_remainder_format_gb" key. Amounts
 * taken from the future balance pass through toFutureAmount and are paired with
 * "balance_remainder_format_min". Each amount is formatted by UtilityHelpers.formatDecimalFormat.
 */
package app.options

import app.callbacks2.UtilityHelpers
import localization.Translator
import app.showcase.util.ExchangeValueMapper
import my.beeline.hub.data.models.dashboard.ExchangeBalance

class ExchangeBalanceFormatter(
    val currentBalance: ExchangeBalance,
    val futureBalance: ExchangeBalance,
    val translator: Translator
) : OptionsSource {
    /**
     * Each `!!` here and below throws a NullPointerException when the field it reads is null.
     */
    override fun current(): HandlerEntry = HandlerEntry(
        translator.translate("balance_remainder_format_gb"),
        UtilityHelpers.formatDecimalFormat(currentBalance.currentValue?.let { ExchangeValueMapper.toAmount(it) }!!)
    )

    override fun exchangeable(): HandlerEntry = HandlerEntry(
        translator.translate("balance_remainder_format_gb"),
        UtilityHelpers.formatDecimalFormat(currentBalance.exchangeableValue?.let { ExchangeValueMapper.toAmount(it) }!!)
    )

    /**
     * Multiplication binds first, so the result is current minus rate times position. For example,
     * current 10, rate 2 and position 3 give 10 − 6 = 4.
     */
    override fun skip(position: Int): HandlerEntry {
        return HandlerEntry(
            translator.translate("balance_remainder_format_gb"), UtilityHelpers.formatDecimalFormat(
                currentBalance.currentValue?.let { ExchangeValueMapper.toAmount(it) }!! - currentBalance.exchangeRate?.let { ExchangeValueMapper.toAmount(it) }!! * position
            )
        )
    }

    /**
     * Reads only the future balance. A future rate of 5 at position 3 gives 15.
     */
    override fun previous(position: Int): HandlerEntry {
        return HandlerEntry(
            translator.translate("balance_remainder_format_min"), UtilityHelpers.formatDecimalFormat(
                futureBalance.exchangeRate?.let { ExchangeValueMapper.toFutureAmount(it) }!! * position
            )
        )
    }

    /**
     * Gives the same amount as previous(1).
     */
    override fun next(): HandlerEntry {
        return HandlerEntry(
            translator.translate("balance_remainder_format_min"), UtilityHelpers.formatDecimalFormat(
                futureBalance.exchangeRate?.let { ExchangeValueMapper.toFutureAmount(it) }!!
            )
        )
    }

    /**
     * Gives the current rate multiplied by position. last() gives the same amount as at(1).
     */
    override fun at(position: Int): HandlerEntry {
        return HandlerEntry(
            translator.translate("balance_remainder_format_gb"), UtilityHelpers.formatDecimalFormat(
                currentBalance.exchangeRate?.let { ExchangeValueMapper.toAmount(it) }!! * position
            )
        )
    }

    override fun last(): HandlerEntry {
        return HandlerEntry(
            translator.translate("balance_remainder_format_gb"),
            UtilityHelpers.formatDecimalFormat(currentBalance.exchangeRate?.let { ExchangeValueMapper.toAmount(it) }!!)
        )
    }

    override fun label(): String = translator.translate("balance_exchange_seek_bar_min")

    override fun title(): String = translator.translate("exchange_balance_min")

    override fun subtitle(): String = translator.translate("exchange_balance_gb")

    override fun description(): String = translator.translate("available_balance_format_gb")


    /**
     * Reads raw amounts without the mapper, and a null amount falls back to 1.0. toInt truncates,
     * so 10.0 / 3.0 gives 3. A zero rate makes the quotient infinite, which converts to
     * Int.MAX_VALUE.
     */
    override fun count(): Int {
        return ((currentBalance.exchangeableValue?.amount ?: 1.0) / (currentBalance.exchangeRate?.amount ?: 1.0)).toInt()
    }
}
