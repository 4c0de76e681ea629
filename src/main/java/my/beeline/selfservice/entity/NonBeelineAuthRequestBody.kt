/*
 * Gson request body holding account and otp strings under same-named JSON keys.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class NonBeelineAuthRequestBody(
    @field:SerializedName("account") val account: String,
    @field:SerializedName("otp") val otp: String
)
