/*
 * Pairs a payment page url with its customerReference, both read from JSON.
 */
package my.beeline.selfservice.entity.number

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Implementing java.io.Serializable lets instances go through standard Java serialization.
 */
data class PaymentWebPageURL(
        @SerializedName("customerReference") val customerReference: String,
        @SerializedName("url") val url: String
): Serializable
