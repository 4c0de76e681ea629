/*
 * A contact's mobileNumber and name, mapped to JSON keys of the same names.
 */
package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserContact(
    @Json(name = "mobileNumber")
    val mobileNumber: String,
    @Json(name = "name")
    val name: String,
)
