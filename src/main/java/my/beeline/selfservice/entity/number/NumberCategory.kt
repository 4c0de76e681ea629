package my.beeline.selfservice.entity.number

import ze.b_2

/**
 * price is numeric while displayPrice is a separate preformatted string.
 */
data class NumberCategory(
    @b_2("id") val id: Long,
    @b_2("name") val name: String,
    @b_2("price") val price: Int,
    @b_2("displayPrice") val displayPrice: String,
)
