package my.beeline.hub.data.models.deeplink

import app.annotations2.FieldAlias

/**
 * @name DeeplinkResponse
 * @description Model for encapsulating a deeplink response
 */
data class DeeplinkResponse(
    @field:FieldAlias("deeplinkPath")
    val deeplinkPath: String?
)
