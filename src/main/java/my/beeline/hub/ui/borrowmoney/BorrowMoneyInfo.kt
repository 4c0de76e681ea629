/*
 * Holds the title, description and drawable icon of one info row.
 */
package my.beeline.hub.ui.borrowmoney

import androidx.annotation.DrawableRes

data class BorrowMoneyInfo(
    val title: String,
    val description: String,
    @DrawableRes val icon: Int
)
