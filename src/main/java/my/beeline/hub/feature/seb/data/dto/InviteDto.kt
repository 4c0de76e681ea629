/*
 * JSON body with two required strings, extraAccount and extraAccountName, handled by Moshi.
 */
package my.beeline.hub.feature.seb.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteDto(
  @Json(name = "extraAccount")
  val extraAccount: String,
  @Json(name = "extraAccountName")
  val extraAccountName: String
)
