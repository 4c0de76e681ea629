/*
 * Holds a home internet offer as optional speed, price, discount and router parts.
 */
package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName
import my.beeline.hub.data.models.weldetec.constructor.Speed
import kotlinx.serialization.Serializable

@Serializable
data class HomeInternet(
    @SerializedName("speed") val speed: Speed?,
    @SerializedName("price") val price: PriceValue?,
    @SerializedName("discount") val discount: Discount?,
    @SerializedName("router") val router: Router?
)
