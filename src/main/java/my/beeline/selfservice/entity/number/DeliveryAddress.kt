/*
 * Gson model of a delivery address whose flat, home and street may each be null.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class DeliveryAddress(
    @SerializedName("flat") val flat: String?,
    @SerializedName("home") val home: String?,
    @SerializedName("street") val street: String?
)
