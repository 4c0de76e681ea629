/*
 * Defines what one exchange direction must supply: display names and units, the rate on each side,
 * amounts for a given step count, the remainder, and the largest allowed step.
 */
package my.beeline.hub.interactors.exchange

interface ExchangeStrategy {

    fun getBalanceName(): String

    fun getNextBalanceName(): String

    fun getExchangeRateFrom(): BalanceCountModel

    fun getExchangeRateTo(): BalanceCountModel

    fun getCountFrom(step: Int): BalanceCountModel

    fun getCountTo(step: Int): BalanceCountModel

    fun getRemainder(step: Int): BalanceCountModel

    fun getCurrentBalance(): BalanceCountModel

    fun getAvailableFormat(): String

    fun getCurrentUnit(): String

    fun getExchangealeBalance(): BalanceCountModel

    fun getMaxSteps(): Int
}
