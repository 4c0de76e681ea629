/*
 * Card expiry as separate integer year and month fields from JSON.
 */
package app.simply.card

import com.google.gson.annotations.SerializedName

data class CardExpiration(
    @SerializedName("year") val year: Int,
    @SerializedName("month") val month: Int,
)
