package my.beeline.selfservice.entity.changeSim

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields are non-null, so a body cannot be built without account and token.
 */
data class RefreshTokenRequestBody(
        @FieldAlias("account")val account: String,
        @FieldAlias("refreshToken") val refreshToken: String
)
