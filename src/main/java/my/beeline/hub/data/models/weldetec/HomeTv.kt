/*
 * Holds a home TV offer: its names, base price plan, price, channels, subscriptions and set-top
 * box data.
 */
package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class HomeTv(
    @SerializedName("title") val title: String?,
    @SerializedName("basePricePlan") val basePricePlan: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: PriceValue?,
    @SerializedName("channels") val channels: Channels?,
    @SerializedName("subscriptions") val subscriptions: Subscriptions?,
    @SerializedName("stb") val stb: Stb?
)
