/*
 * Describes a placed order read from JSON: id, name, icon, contact number, address, creation date,
 * goods as string-to-string maps, payment type, and status with its text.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so the class can be built with no arguments.
 */
data class OrderInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("canProgressWithOrder") val canProgressWithOrder: Boolean? = null,
    @SerializedName("contactNumber") val contactNumber: String? = null,
    @SerializedName("creationDate") val creationDate: String? = null,
    @SerializedName("deliveryAddress") val deliveryAddress: String? = null,
    @SerializedName("goods") val goods: List<HashMap<String, String>>? = null,
    @SerializedName("paymentType") val paymentType: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusTxt") val statusTxt: String? = null,
) {
    companion object {
        /**
         * A constant in the companion object, so it is not one of the serialized fields.
         */
        const val TYPE_ORDER_INFO = "ORDER_INFO"
    }
}
