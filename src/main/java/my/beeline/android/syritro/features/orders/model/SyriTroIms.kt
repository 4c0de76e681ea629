/*
 * Describes an order record read by Gson, with each JSON key named explicitly through
 * SerializedName.
 */
package my.beeline.android.syritro.features.orders.model

import com.google.gson.annotations.SerializedName

data class SyriTroIms(
    @SerializedName("orderId")
    val orderId: Int,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusDate")
    val statusDate: String,
    @SerializedName("statusTimeLine")
    val statusTimeLine: String,
    @SerializedName("topicId")
    val topicId: Int,
    @SerializedName("topicDescription")
    val topicDescription: String
)
