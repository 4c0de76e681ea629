/*
 * Represents one entry of the order list as read by Gson, where most fields may be null.
 */
package my.beeline.android.syritro.features.orders.model

import com.google.gson.annotations.SerializedName

data class SyriTroOrder(
    @SerializedName("idNumber")
    val idNumber: Int,
    @SerializedName("caseType")
    val caseType: String?,
    @SerializedName("caseType3")
    val caseType3: String? = null,
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("condition")
    val condition: String?,
    @SerializedName("topicId")
    val topicId: Int?,
    @SerializedName("type")
    val type: SyriTroOrderType = SyriTroOrderType.Order
)
