package my.beeline.hub.data.models.deeplink

/**
 * @name DeeplinkRequest
 * @description Model for encapsulating a deeplink request
 */
data class DeeplinkRequest(
    val url: String
)
