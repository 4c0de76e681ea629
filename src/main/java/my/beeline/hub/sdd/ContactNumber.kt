/*
 * JSON object with one required string, contactNumber; Moshi rejects input where it is missing or
 * null.
 */
package my.beeline.hub.sdd

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContactNumber(
    @Json(name = "contactNumber") val contactNumber: String,
)
