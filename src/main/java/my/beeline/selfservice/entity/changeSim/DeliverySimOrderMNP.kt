/*
 * Gson model for a SIM delivery order: an Address plus region, contact, customer name, notes and
 * reason fields. All are nullable vars, so callers can set or change them after construction.
 */
package my.beeline.selfservice.entity.changesim

import com.google.gson.annotations.SerializedName

data class DeliverySimOrderMNP (
    @SerializedName("deliveryAddress") var deliveryAddress: Address?,
    @SerializedName("regionId") var regionId: String? ,
    @SerializedName("contactNumber") var contactNumber: String?,
    @SerializedName("customerName") var customerName: String?,
    @SerializedName("notes") var notes: String?,
    @SerializedName("reasonCode") var reasonCode: String?,
    @SerializedName("regionName") var regionName: String?
)
