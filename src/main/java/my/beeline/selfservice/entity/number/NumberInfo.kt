package my.beeline.selfservice.entity.number

import w1.k.c.a0.b

/**
 * Each number carries its price twice: price as an Int and displayPrice as a String, which are
 * kept as separate fields.
 */
data class NumberInfo(
        @b("categoryId") val categoryId: Int,
        @b("categoryName") val categoryName: String,
        @b("displayNumber") val displayNumber: String,
        @b("displayPrice") val displayPrice: String,
        @b("id") val id: Int,
        @b("marketCode") val marketCode: String,
        @b("number") val number: String,
        @b("price") val price: Int
)
