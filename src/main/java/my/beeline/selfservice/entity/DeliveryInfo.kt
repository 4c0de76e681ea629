/*
 * Delivery details for an order, filled by Gson from the JSON keys named in each annotation. The
 * class is Serializable, so it can be written with Java serialization. For that to work, the
 * nested DeliveryAddress must be Serializable too, or writing it throws at runtime.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName
import my.beeline.selfservice.entity.delivery.DeliveryAddress
import java.io.Serializable

data class DeliveryInfo(
    @field: SerializedName("contactNumber") val contactNumber: String,
    @field: SerializedName("customerName") val customerName: String,
    @field: SerializedName("deliveryAddress") val deliveryAddress: DeliveryAddress,
    @field: SerializedName("displayAddress") val displayAddress: String,
    @field: SerializedName("displayPrice") val displayPrice: String,
    @field: SerializedName("price") val price: Int,
    @field: SerializedName("notes") val notes: String,
    @field: SerializedName("regionId") val regionId: String,
    @field: SerializedName("regionName") val regionName: String

) : Serializable {
    companion object {
        /**
         * Fixed string tag belonging to this class, usable without an instance.
         */
        const val DELIVERY_INFO = "deliveryInfo"
    }
}
