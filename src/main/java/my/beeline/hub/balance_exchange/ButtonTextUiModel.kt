/*
 * Holds the button format string with the from and to amounts.
 */
package my.beeline.hub.balance_exchange

import my.beeline.hub.interactors.exchange.BalanceCountModel

class ButtonTextUiModel(
    val format: String,
    val fromAmount: BalanceCountModel,
    val toAmount: BalanceCountModel
)
