package my.beeline.selfservice.entity.number

import ze.b_2

/**
 * reserveDate is kept as a raw String; it is never parsed into a date here.
 */
data class ReservedFor30DaysNumberItem(
    @b_2("id") val id: Long,
    @b_2("displayCtn") val displayCtn: String,
    @b_2("ctn") val ctn: String,
    @b_2("marketcode") val marketcode: String,
    @b_2("price") val price: String,
    @b_2("reserveDate") val reserveDate: String
)
