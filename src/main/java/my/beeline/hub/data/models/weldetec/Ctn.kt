/*
 * Carries one phone line's data: owner, main-line flag, price, internet, calls, SMS and discount,
 * each nullable so that absent fields can stay null.
 */
package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The Gson key names equal the property names, so Gson and kotlinx serialization read the same
 * JSON keys.
 */
@Serializable
data class Ctn(
    @SerializedName("ctn")
    val ctn: String?,
    @SerializedName("ownerName")
    val ownerName: String?,
    @SerializedName("isMain")
    val isMain: Boolean?,
    @SerializedName("price")
    val price: PriceWithTitle?,
    @SerializedName("internet")
    val internet: Internet?,
    @SerializedName("calls")
    val calls: Calls?,
    @SerializedName("sms")
    val sms: Sms?,
    @SerializedName("discount")
    val discount: Discount?
)
