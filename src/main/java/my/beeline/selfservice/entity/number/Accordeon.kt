/*
 * Gson model pairing a name string with its content string.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class Accordeon(
    @SerializedName("content")
    val content: String,
    @SerializedName("name")
    val name: String
)
