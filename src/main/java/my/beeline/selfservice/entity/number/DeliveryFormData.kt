/*
 * Gson model of delivery form fields nesting a DeliveryAddress; only deliveryAddress is non-null,
 * while the other strings may be absent.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class DeliveryFormData(
    @SerializedName("contactNumber") val contactNumber: String?,
    @SerializedName("deliveryAddress") val deliveryAddress: DeliveryAddress,
    @SerializedName("notes") val notes: String?,
    @SerializedName("regionId") val regionId: String?,
    @SerializedName("regionName") val regionName: String?
)
