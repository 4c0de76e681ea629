/*
 * Gson model of delivery details, marked Serializable; price holds a number while displayPrice
 * holds its text for display.
 */
package my.beeline.selfservice.entity.number

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
    @SerializedName("contactNumber") val contactNumber: String,
    @SerializedName("customerName") val customerName: String,
    @SerializedName("deliveryAddress") val deliveryAddress: DeliveryAddress,
    @SerializedName("displayAddress") val displayAddress: String,
    @SerializedName("displayPrice") val displayPrice: String,
    @SerializedName("price") val price: Int,
    @SerializedName("notes") val notes: String,
    @SerializedName("regionId") val regionId: String,
    @SerializedName("regionName") val regionName: String
): Serializable {
    companion object {
        /**
         * Compile-time key string for this object, usable wherever a constant is required, such as
         * in annotations or when-branches.
         */
        const val DELIVERY_INFO = "deliveryInfo"
    }
}
