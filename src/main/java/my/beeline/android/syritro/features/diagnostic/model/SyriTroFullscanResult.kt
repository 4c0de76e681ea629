/*
 * Holds a full-scan response body for Gson; every property is nullable, so keys missing from the
 * body come back as null.
 */
package my.beeline.android.syritro.features.diagnostic.model

import com.google.gson.annotations.SerializedName
import my.beeline.android.syritro.api.model.SyriTroCaseItemResponse
import my.beeline.android.syritro.api.model.TrafficCompensationResponse
import my.beeline.android.syritro.features.orders.model.SyriTroIms
import my.beeline.android.syritro.features.orders.model.SyriTroOrder

data class SyriTroFullscanResult(
    @SerializedName("status")
    val status: String?,
    @SerializedName("replenishmentBalance")
    val replenishmentBalance: Double? = null,
    @SerializedName("orders")
    val orders: List<SyriTroOrder>? = null,
    @SerializedName("ims_list")
    val imsList: List<SyriTroIms>? = null,
    @SerializedName("traffic_compensation")
    val trafficCompensation: List<TrafficCompensationResponse>? = null,
    @SerializedName("caseList")
    val caseList: List<SyriTroCaseItemResponse>? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("message")
    val message: String? = null
)
