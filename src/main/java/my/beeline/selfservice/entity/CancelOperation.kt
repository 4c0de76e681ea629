/*
 * Gson-mapped result of a cancel request; @Keep stops shrinking from dropping the class, and
 * message is Any, so any JSON shape is accepted.
 */
package my.beeline.selfservice.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CancelOperation(
        @field:SerializedName("message") val message: Any,
        @field:SerializedName("needManualHelp") val needManualHelp: Boolean,
        @field:SerializedName("status") val status: String,
        @field:SerializedName("success") val success: Boolean
)
