/*
 * Gson model holding one nullable availability flag read from the JSON key "available".
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class BooleanResult(
    @SerializedName("available")
    val available: Boolean?
)
