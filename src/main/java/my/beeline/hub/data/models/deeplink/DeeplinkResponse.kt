package my.beeline.hub.data.models.deeplink

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * @name DeeplinkResponse
 * @description Model for encapsulating a deeplink response
 */
data class DeeplinkResponse(
    @field:FieldAlias("deeplinkPath")
    val deeplinkPath: String?
)
