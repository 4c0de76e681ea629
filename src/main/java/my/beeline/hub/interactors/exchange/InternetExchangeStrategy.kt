/*
 * Turns an internet balance into display values for exchanging gigabytes into minutes. Figures
 * from currentBalance are converted with toGB and the target rate from futureBalance with toMin.
 * Each result is formatted with a fixed English-style pattern and paired with a localized format
 * key. getMaxSteps bounds the step that getRemainder, getCountFrom and getCountTo multiply by the
 * per-step rate. No method changes state, so calls can come in any order.
 */
package my.beeline.hub.interactors.exchange

import my.beeline.hub.data.models.dashboard.ExchangeBalance
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.toGB
import my.beeline.hub.utils.toMin
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * currentBalance supplies the gigabyte figures; futureBalance is read only for its exchangeRate,
 * in minutes.
 */
class InternetExchangeStrategy(
    private val currentBalance : ExchangeBalance,
    private val futureBalance : ExchangeBalance,
    private val localizationManager: LocalizationManager
) : ExchangeStrategy {
    override fun getCurrentBalance(): BalanceCountModel {
        // currentValue must be non-null, or the !! throws NullPointerException.
        val value = currentBalance.currentValue?.toGB()!!
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ' '
        // A space groups thousands and at most two fractional digits remain, so 1234567.891 prints
        // as "1 234 567.89"; trailing zeros are dropped, so 2.50 prints as "2.5".
        val formatter = DecimalFormat("###,###,###.##", symbols)
        val valueAsString = try {
            formatter.format(value)
        } catch (e: Exception) {
            String.format("%s", value)
        }
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_gb"),
            value = valueAsString
        )
    }

    override fun getBalanceName(): String {
       return localizationManager.getString("exchange_balance_gb")
    }

    override fun getAvailableFormat(): String {
        return localizationManager.getString("available_balance_format_gb")
    }

    override fun getExchangealeBalance(): BalanceCountModel {
        // This is the part of the balance that may be exchanged, not the whole balance.
        val value = currentBalance.exchangeableValue?.toGB()!!
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ' '
        val formatter = DecimalFormat("###,###,###.##", symbols)
        val valueAsString = try {
            formatter.format(value)
        } catch (e: Exception) {
            String.format("%s", value)
        }
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_gb"),
            value = valueAsString
        )
    }

    override fun getExchangeRateFrom(): BalanceCountModel {
        // Gigabytes given up for each step.
        val value = currentBalance.exchangeRate?.toGB()!!
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ' '
        val formatter = DecimalFormat("###,###,###.##", symbols)
        val valueAsString = try {
            formatter.format(value)
        } catch (e: Exception) {
            String.format("%s", value)
        }
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_gb"),
            value = valueAsString
        )
    }

    override fun getRemainder(step: Int): BalanceCountModel {
        // This subtracts step times the rate from the whole balance: 10 GB with a 0.5 GB rate and
        // step 4 gives 10 - 2 = 8. It is not clamped, so a step the balance cannot cover gives a
        // negative number.
        val value = currentBalance.currentValue?.toGB()!! - (currentBalance.exchangeRate?.toGB()!!.times(
            step
        ))
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ' '
        val formatter = DecimalFormat("###,###,###.##", symbols)
        val valueAsString = try {
            formatter.format(value)
        } catch (e: Exception) {
            String.format("%s", value)
        }
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_gb"),
            value = valueAsString
        )
    }

    override fun getCountFrom(step: Int): BalanceCountModel {
        // Gigabytes given up for step steps: a 0.5 rate and step 4 give 2.
        val value = currentBalance.exchangeRate?.toGB()!!.times(step)
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ' '
        val formatter = DecimalFormat("###,###,###.##", symbols)
        val valueAsString = try {
            formatter.format(value)
        } catch (e: Exception) {
            String.format("%s", value)
        }
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_gb"),
            value = valueAsString
        )
    }

    override fun getNextBalanceName(): String {
        // The target balance is in minutes, so this name and the unit below use minute strings.
        return localizationManager.getString("exchange_balance_min")
    }

    override fun getCurrentUnit(): String {
        return localizationManager.getString("balance_exchange_seek_bar_min")
    }

    override fun getExchangeRateTo(): BalanceCountModel {
        // Minutes received for each step, which is why the minute format key follows.
        val value = futureBalance.exchangeRate?.toMin()!!
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ' '
        val formatter = DecimalFormat("###,###,###.##", symbols)
        val valueAsString = try {
            formatter.format(value)
        } catch (e: Exception) {
            String.format("%s", value)
        }
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_min"),
            value = valueAsString
        )
    }

    override fun getCountTo(step: Int): BalanceCountModel {
        // Minutes received for step steps; it pairs with getCountFrom for the same step.
        val value = futureBalance.exchangeRate?.toMin()!!.times(step)
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ' '
        val formatter = DecimalFormat("###,###,###.##", symbols)
        val valueAsString = try {
            formatter.format(value)
        } catch (e: Exception) {
            String.format("%s", value)
        }
        return BalanceCountModel(
            format = localizationManager.getString("balance_remainder_format_min"),
            value = valueAsString
        )
    }

    override fun getMaxSteps(): Int {
        // A missing amount counts as 1.0, so with no rate the step count equals the exchangeable
        // amount.
        val exchangeable = currentBalance.exchangeableValue?.amount ?: 1.0
        val exchangeRate = currentBalance.exchangeRate?.amount ?: 1.0
        // This divides raw amounts rather than toGB values and truncates, so 5.0 / 2.0 = 2.5 gives
        // 2. A zero rate gives Infinity, which toInt turns into Int.MAX_VALUE.
        return exchangeable.div(exchangeRate).toInt()
    }

}
