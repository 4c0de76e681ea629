/*
 * Holds one service entry that Gson builds from JSON. Each field is bound to its JSON key by
 * @SerializedName and is nullable, so a missing key leaves null.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

/**
 * Only paymentWay has a default, so code that builds an item directly may leave it out.
 */
data class NestedItem(
    @SerializedName("id") val id: Long?,
    @SerializedName("mfsServiceId") val mfsServiceId: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("weight") val weight: Int?,
    @SerializedName("marketCode") val marketCode: List<String?>?,
    @SerializedName("isWebView") val isWebView: Boolean?,
    @SerializedName("webLink") val webLink: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("containerId") val containerId: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("paymentWay") val paymentWay: String? = null,
)
