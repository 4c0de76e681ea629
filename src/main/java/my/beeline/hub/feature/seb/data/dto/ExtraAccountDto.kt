/*
 * JSON body carrying one required extraAccount string, read and written by Moshi.
 */
package my.beeline.hub.feature.seb.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraAccountDto(
  @Json(name = "extraAccount") val extraAccount: String
)
