package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All fields are nullable, so absent keys give null. Only paymentWay has a default, so it is the
 * one field that may be left out when constructing an item directly.
 */
data class NestedItem(
    @FieldAlias("id") val id: Long?,
    @FieldAlias("mfsServiceId") val mfsServiceId: Long?,
    @FieldAlias("title") val title: String?,
    @FieldAlias("weight") val weight: Int?,
    @FieldAlias("marketCode") val marketCode: List<String>?,
    @FieldAlias("isWebView") val isWebView: Boolean?,
    @FieldAlias("webLink") val webLink: String?,
    @FieldAlias("image") val image: String?,
    @FieldAlias("containerId") val containerId: Int?,
    @FieldAlias("type") val type: String?,
    @FieldAlias("paymentWay") val paymentWay: String? = null
)
