/*
 * Holds the text and icon for one row of the borrow-money info list, which the info screen draws
 * as one icon-and-text row.
 */
package borrowmoney

import borrowmoney.BorrowMoneyViewModel.BorrowMoneyIcon

data class BorrowMoneyInfo(
    val title: String,
    val description: String,
    val icon: BorrowMoneyIcon
)
