/*
 * Gson result of an OTP resend, with status and canResend flags plus an error code and description
 * that may be null.
 */
package payment4

import com.google.gson.annotations.SerializedName

data class ResendOtpResponse(
    @SerializedName("status") var status: Boolean,
    @SerializedName("canResend") var canResend: Boolean,
    @SerializedName("errorCode") var errorCode: String?,
    @SerializedName("description") var description: String?,
)
