/*
 * Gson response model in which the JSON key "account" maps to a nullable string.
 */
package data.dto

import com.google.gson.annotations.SerializedName

data class MyNumberResponseDto(
  @field:SerializedName("account") val account: String?,
)
