/*
 * Gson body pairing an action string with a list of number strings.
 */
package my.beeline.selfservice.entity.verification

import com.google.gson.annotations.SerializedName

data class NumberVerification(
    @SerializedName("action") var action: String,
    @SerializedName("numbers") var numbers: List<String>
)
