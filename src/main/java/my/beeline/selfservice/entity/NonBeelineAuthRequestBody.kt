package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Pairs an account with its one-time code; both are required, non-null strings.
 */
data class NonBeelineAuthRequestBody(
    @field:FieldAlias("account") val account: String,
    @field:FieldAlias("otp") val otp: String
)
