/*
 * Carries a rate format string plus left and right amounts.
 */
package balance.exchange

import app.options.BalanceCountModel

class ExchangeEqualsInfo(
    val format: String,
    val leftValue: BalanceCountModel,
    val rightValue: BalanceCountModel
)
