/*
 * Holds a format string with two BalanceCountModel values for an available-balance display.
 */
package my.beeline.hub.balance_exchange

import my.beeline.hub.interactors.exchange.BalanceCountModel

class AvailableBalanceUiModel(
    val format: String,
    val firstValue: BalanceCountModel,
    val secondValue: BalanceCountModel,
)
