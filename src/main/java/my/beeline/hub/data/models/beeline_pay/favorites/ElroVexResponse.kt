/*
 * Holds one favorites entry that Gson reads from JSON, with each key given by its SerializedName.
 */
package my.beeline.hub.data.models.beeline_pay.favorites

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null; the JSON key
 * webView fills isWebView.
 */
data class ElroVexResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("recipient") val recipient: String?,
    @SerializedName("serviceId") val serviceId: Long?,
    @SerializedName("type") val type: String?,
    @SerializedName("webLink") val webLink: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("webView") val isWebView: Boolean?
)
