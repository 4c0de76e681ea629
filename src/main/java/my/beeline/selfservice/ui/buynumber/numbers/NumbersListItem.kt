/*
 * Rows of a numbers list: a Number wrapping one NumberItem, or a Header with id, title and price.
 */
package my.beeline.selfservice.ui.buynumber.numbers

import my.beeline.selfservice.entity.number.NumberItem

sealed class NumbersListItem {

    data class Number(
        val numberItem: NumberItem
    ) : NumbersListItem()

    data class Header(
        val id: Long,
        val title: String,
        val price: Int,
    ) : NumbersListItem()
}
