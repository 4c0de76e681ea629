/*
 * Carries one nested service entry that Gson builds from JSON, with each property read from the
 * key named in its SerializedName.
 */
package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; only paymentWay has a default, so Kotlin code may leave it out when
 * building an item.
 */
data class NestedItem(
    @SerializedName("id") val id: Long?,
    @SerializedName("mfsServiceId") val mfsServiceId: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("weight") val weight: Int?,
    @SerializedName("marketCode") val marketCode: List<String>?,
    @SerializedName("isWebView") val isWebView: Boolean?,
    @SerializedName("webLink") val webLink: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("containerId") val containerId: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("paymentWay") val paymentWay: String? = null
)
