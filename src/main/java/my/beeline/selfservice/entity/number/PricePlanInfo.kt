package my.beeline.selfservice.entity.number

import w1.k.c.a0.b

/**
 * Pairs the numeric price with its displayPrice text, and carries soc beside the plan
 * descriptions.
 */
data class PricePlanInfo(
        @b("displayPrice") val displayPrice: String,
        @b("middleDescription") val middleDescription: String,
        @b("name") val name: String,
        @b("price") val price: Int,
        @b("shortDescription") val shortDescription: String,
        @b("soc") val soc: String
)
