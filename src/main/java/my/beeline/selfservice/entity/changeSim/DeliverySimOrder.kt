/*
 * Gson body for a SIM delivery order, nesting an Address under deliveryAddress beside the region
 * id and name, contact number, notes and reason code; all fields are nullable and mutable.
 */
package my.beeline.selfservice.entity.changesim

import com.google.gson.annotations.SerializedName

data class DeliverySimOrder(@SerializedName("deliveryAddress") var deliveryAddress: Address?,
                            @SerializedName("regionId") var regionId: String?,
                            @SerializedName("contactNumber") var contactNumber: String?,
                            @SerializedName("notes") var notes: String?,
                            @SerializedName("reasonCode") var reasonCode: String?,
                            @SerializedName("regionName") var regionName: String?) {

}
