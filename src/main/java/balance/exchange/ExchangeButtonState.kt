/*
 * Carries a button format string plus from and to amounts.
 */
package balance.exchange

import app.options.BalanceCountModel

class ExchangeButtonState(
    val format: String,
    val fromAmount: BalanceCountModel,
    val toAmount: BalanceCountModel
)
