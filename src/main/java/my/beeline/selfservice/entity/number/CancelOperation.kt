/*
 * Gson model of a cancel-operation response; message is typed Any, so Gson accepts any JSON value
 * there.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class CancelOperation(
    @SerializedName("message") val message: Any,
    @SerializedName("needManualHelp") val needManualHelp: Boolean,
    @SerializedName("status") val status: String,
    @SerializedName("success") val success: Boolean
)
