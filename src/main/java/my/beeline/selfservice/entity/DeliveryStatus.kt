/*
 * Status of a delivery order as read by Gson, including its goods list. Only status and statusTxt
 * are declared nullable. Gson fills fields by reflection and skips Kotlin's null checks, so a
 * missing key can still leave a non-null field holding null.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class DeliveryStatus(
        @field:SerializedName("canProgressWithOrder") val canProgressWithOrder: Boolean,
        @field:SerializedName("contactNumber") val contactNumber: String,
        @field:SerializedName("creationDate") val creationDate: String,
        @field:SerializedName("deliveryAddress") val deliveryAddress: String,
        @field:SerializedName("goods") val goods: List<Good>,
        @field:SerializedName("iconUrl") val iconUrl: String,
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("paymentType") val paymentType: String,
        @field:SerializedName("status") val status: String?,
        @field:SerializedName("statusTxt") val statusTxt: String?

)
