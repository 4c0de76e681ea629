package my.beeline.selfservice.entity.number

import ze.b_2

/**
 * date is a Long here, unlike the String reserveDate in ReservedFor30DaysNumberItem.
 */
data class ReservedNumberItem(
    @b_2("date") val date: Long,
    @b_2("id") val id: Int,
    @b_2("number") val number: String,
    @b_2("type") val type: String
)
