/*
 * Defines the outcome of an exchange request: a success that carries the current balance, the
 * rate, text values and the available and maximum amounts of gigabytes and minutes, or one of
 * three failure cases. A companion helper turns two positive values into an integer ratio.
 */
package exchange

import localization.Translator
import my.beeline.hub.data.preferences.Preferences

class ExchangeRepository(
    private val resources: Translator,
    private val preferences: Preferences
) {
    /**
     * Callers can match exhaustively on the four outcomes; only Error carries a message.
     */
    sealed class ExchangeResult {
        data class Success(val data: ExchangeData) : ExchangeResult()
        data object ErrorNotAvailable : ExchangeResult()
        data object ErrorNotEnough : ExchangeResult()
        data class Error(val message: String) : ExchangeResult()
    }

    data class ExchangeData(
        val currentBalance: Int?,
        val exchangeRate: ExchangeRate,
        val availableValueText: String,
        val serviceCost: String,
        val serviceCostValue: Int,
        val infoDeeplink: String,
        val availableGigabytes: Int?,
        val availableMinutes: Int?,
        val maxGigabytes: Int?,
        val maxMinutes: Int?
    )

    data class ExchangeRate(
        val gbAmount: Int,
        val minutesAmount: Int
    )

    companion object {
        /**
         * Returns null unless both values are present and above zero; the quotient is truncated,
         * not scaled, so 3.0/2.0 gives 1 and 50.0/200.0 gives 0.
         */
        fun ratioPercent(numerator: Double?, denominator: Double?): Int? {
            if (numerator == null || denominator == null || numerator <= 0.0 || denominator <= 0.0) return null
            return (numerator / denominator).toInt()
        }
    }
}
