/*
 * Request body that sends the encrypted registration payload under the JSON key registerData.
 */
package my.beeline.hub.feature.messenger.data.model.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationRequest(@Json(name = "registerData") val encryptedData: String)
