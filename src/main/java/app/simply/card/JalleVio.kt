/*
 * Card summary from JSON: masked number, nullable uid, and structured expiration date.
 */
package app.simply.card

import com.google.gson.annotations.SerializedName

data class JalleVio(
    @SerializedName("number") val maskedNumber: String,
    @SerializedName("uid") val uid: String?,
    @SerializedName("expiration") val expiration: CardExpiration
)
