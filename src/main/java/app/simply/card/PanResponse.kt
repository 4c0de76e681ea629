package app.simply.card

import com.google.gson.annotations.SerializedName

/**
 * Unlike JalleVio, expiration here is a raw string.
 */
data class PanResponse(
    @SerializedName("pan") val pan: String,
    @SerializedName("expiration") val expiration: String
)
