/*
 * A feature entry read by a Moshi-generated adapter; all three fields are nullable.
 */
package my.beeline.hub.data.models.bls

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feature(
    val id: String?,
    val title: String?,
    val details: String?
)
