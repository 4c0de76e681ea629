/*
 * Gson-mapped delivery form pairing an address with nullable contact number, notes and region
 * fields.
 */
package my.beeline.selfservice.entity.delivery

import com.google.gson.annotations.SerializedName

data class DeliveryFormData(

        @SerializedName("contactNumber") val contactNumber: String?,
        @SerializedName("deliveryAddress") val deliveryAddress: DeliveryAddress,
        @SerializedName("notes") val notes: String?,
        @SerializedName("regionId") val regionId: String?,
        @SerializedName("regionName") val regionName: String?

)
