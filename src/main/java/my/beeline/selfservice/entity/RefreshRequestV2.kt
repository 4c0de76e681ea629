/*
 * Wraps a refresh token as the single "refreshToken" JSON field.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class RefreshRequestV2(
    @field:SerializedName("refreshToken") val refreshToken: String
)
