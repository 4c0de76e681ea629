/*
 * Pairs a JalleVio card record with its display style from JSON.
 */
package app.simply.card

import com.google.gson.annotations.SerializedName

data class JalleVioResponse(
    @SerializedName("data") val data: JalleVio,
    @SerializedName("style") val style: CardStyle
)
