package my.beeline.selfservice.entity.number

import w1.k.c.a0.b

/**
 * Holds price as an Int and displayPrice as separate text.
 */
data class PortationInfo(
        @b("displayPrice") val displayPrice: String,
        @b("name") val name: String,
        @b("price") val price: Int
)
