/*
 * Gson model that pairs a BlsOffer product with a notification read as a nullable Long.
 */
package roaming

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.BlsOffer

internal class ProductNotification(
    @SerializedName("product") val product: BlsOffer? = null,
    @SerializedName("notification") val notification: Long? = null,
)
