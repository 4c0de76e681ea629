/*
 * Holds one live contact's name and mobile number; in JSON both are required and may not be null.
 */
package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveContact(
    @Json(name = "name")
    val name: String,
    @Json(name = "mobileNumber")
    val mobileNumber: String,
)
