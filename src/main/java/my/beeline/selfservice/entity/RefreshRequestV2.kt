package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Request body carrying only the refresh token under the key refreshToken.
 */
data class RefreshRequestV2(
    @field:FieldAlias("refreshToken") val refreshToken: String
)
