/*
 * Holds a card's CVV, read by Gson from the JSON field cvv.
 */
package app.simply.card

import com.google.gson.annotations.SerializedName

data class CardCvv(
    @SerializedName("cvv") val value: String
)
