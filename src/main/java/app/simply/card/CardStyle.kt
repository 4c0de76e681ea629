/*
 * Display style of a card, holding only its image URL.
 */
package app.simply.card

import com.google.gson.annotations.SerializedName

data class CardStyle(
    @SerializedName("imageUrl") val imageUrl: String
)
