package my.beeline.hub.data.models.deeplink

import com.google.gson.annotations.SerializedName

/**
 * @name DeeplinkResponse
 * @description Model for encapsulating a deeplink response
 */
data class DeeplinkResponse(
    @field:SerializedName("deeplinkPath")
    val deeplinkPath: String?
)
