package my.beeline.selfservice.entity.number

import java.io.Serializable

import w1.k.c.a0.b

/**
 * Implements Serializable, so any field added later must be serializable too.
 */
data class PaymentWebPageURL(
        @b("customerReference") val customerReference: String,
        @b("url") val url: String
): Serializable
