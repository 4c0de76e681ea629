/*
 * Data class for the registration config response, where the data, message and status fields are
 * all nullable.
 */
package my.beeline.hub.feature.messenger.data.model.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationEncryptedConfig(@Json(name = "data") val data: String?, @Json(name = "message") val message: String?, @Json(name = "status") val status: Int?)
