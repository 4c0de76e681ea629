package my.beeline.hub.data.models.velviVia.favorites

import com.google.gson.annotations.SerializedName

/**
 * Each field is mapped by SerializedName to a serialized key; note isWebView reads the key "webView",
 * not its property name. All fields are nullable with no defaults, so absent keys give null.
 */
data class ElroVexResponse(@field:SerializedName("id") val id: Long?,
                                    @field:SerializedName("name") val name: String?,
                                    @field:SerializedName("recipient") val recipient: String?,
                                    @field:SerializedName("serviceId") val serviceId: Long?,
                                    @field:SerializedName("type") val type: String?,
                                    @field:SerializedName("webLink") val webLink: String?,
                                    @field:SerializedName("image") val image: String?,
                                    @field:SerializedName("webView") val isWebView: Boolean?)
