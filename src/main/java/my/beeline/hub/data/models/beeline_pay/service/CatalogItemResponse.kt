/*
 * Gson builds one catalog entry from JSON; the @field: target puts each SerializedName on the
 * backing field, which is what Gson reads.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so absent keys arrive as null; only paymentWay is
 * var and can be reassigned after parsing.
 */
data class CatalogItemResponse(
    @field:SerializedName("id")
    val id: Long?,

    @field:SerializedName("mfsServiceId")
    val mfsServiceId: Long?,

    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("weight")
    val weight: Int?,

    @field:SerializedName("marketCode")
    val marketCode: List<String>?,

    @field:SerializedName("isWebView")
    val isWebView: Boolean?,

    @field:SerializedName("webLink")
    val webLink: String?,

    @field:SerializedName("image")
    val image: String?,

    @field:SerializedName("containerId")
    val containerId: Int?,

    @field:SerializedName("type")
    val type: String?,

    @field:SerializedName("paymentWay")
    var paymentWay: String?,

    @field:SerializedName("nested")
    val nested: List<NestedItem>?
)
