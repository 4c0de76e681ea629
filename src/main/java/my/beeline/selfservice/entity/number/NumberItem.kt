package my.beeline.selfservice.entity.number

import ze.b_2

/**
 * Here price is a String, unlike the Int price in Area and NumberCategory.
 */
data class NumberItem(
    @b_2("ctn") val ctn: String,
    @b_2("displayCtn") val displayCtn: String,
    @b_2("id") val id: Int,
    @b_2("marketcode") val marketcode: String,
    @b_2("price") val price: String,
    @b_2("categoryId") val categoryId: String?
)
