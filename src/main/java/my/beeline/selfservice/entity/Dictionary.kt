/*
 * Gson reads code from "code", "identifierId" or "key", and reads value from "title".
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class Dictionary(
        @field:SerializedName(value = "code", alternate = ["identifierId", "key"]) val code: String,
        @field:SerializedName("title") val value: String
)
