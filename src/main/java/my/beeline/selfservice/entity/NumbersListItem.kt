/*
 * Two row kinds for one list: a priced, titled header or a wrapped number entry.
 */
package my.beeline.selfservice.entity

sealed class NumbersListItem {
    data class Header(val id: Long, val title: String, val price: Int) : NumbersListItem()
    data class Number(val numberItem: NumberItem) : NumbersListItem()
}
