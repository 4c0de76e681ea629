/*
 * Pairs a payment web page URL with a customer reference and implements Java Serializable.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentWebPageURL(
    @SerializedName("customerReference") val customerReference: String,
    @SerializedName("url") val url: String,
) : Serializable
