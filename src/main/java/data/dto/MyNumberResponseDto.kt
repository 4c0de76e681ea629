package data.dto

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Holds the value read from the "account" field; null when that field is absent.
 */
data class MyNumberResponseDto(
  @field:FieldAlias("account") val account: String?,
)
