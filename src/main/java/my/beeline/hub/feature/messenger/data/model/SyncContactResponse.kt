/*
 * A contact-sync reply holding a status, a ContactData payload and a message, all three required.
 */
package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncContactResponse(
    @Json(name = "status")
    val status: Int,
    @Json(name = "data")
    val data: ContactData,
    @Json(name = "message")
    val message: String,
)
