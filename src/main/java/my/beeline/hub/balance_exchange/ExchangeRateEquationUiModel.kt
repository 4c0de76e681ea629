/*
 * Holds the equation format string and the amounts on each side.
 */
package my.beeline.hub.balance_exchange

import my.beeline.hub.interactors.exchange.BalanceCountModel

class ExchangeRateEquationUiModel(
    val format: String,
    val leftValue: BalanceCountModel,
    val rightValue: BalanceCountModel
)
