/*
 * Gson model holding one price field as a String, not a number.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class Good(
    @SerializedName("price") val price: String,
)
