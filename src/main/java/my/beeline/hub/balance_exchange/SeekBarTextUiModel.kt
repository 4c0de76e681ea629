/*
 * Pairs the current unit string with the seekbar amount.
 */
package my.beeline.hub.balance_exchange

import my.beeline.hub.interactors.exchange.BalanceCountModel

class SeekBarTextUiModel(
    val balance: String,
    val balanceCount: BalanceCountModel
)
