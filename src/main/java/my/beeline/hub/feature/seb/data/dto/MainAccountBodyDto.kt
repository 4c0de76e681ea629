/*
 * JSON body carrying one required mainAccount string, read and written by Moshi.
 */
package my.beeline.hub.feature.seb.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainAccountBodyDto(
  @Json(name = "mainAccount") val mainAccount: String
)
