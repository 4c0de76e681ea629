package my.beeline.hub.data.models.velviVia.favorites

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each field is mapped by FieldAlias to a serialized key; note isWebView reads the key "webView",
 * not its property name. All fields are nullable with no defaults, so absent keys give null.
 */
data class ElroVexResponse(@field:FieldAlias("id") val id: Long?,
                                    @field:FieldAlias("name") val name: String?,
                                    @field:FieldAlias("recipient") val recipient: String?,
                                    @field:FieldAlias("serviceId") val serviceId: Long?,
                                    @field:FieldAlias("type") val type: String?,
                                    @field:FieldAlias("webLink") val webLink: String?,
                                    @field:FieldAlias("image") val image: String?,
                                    @field:FieldAlias("webView") val isWebView: Boolean?)
