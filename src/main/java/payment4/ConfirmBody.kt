/*
 * Gson body that sends a one-time code as an Int under the key otp.
 */
package payment4

import com.google.gson.annotations.SerializedName

data class ConfirmBody(
    @SerializedName("otp") val otp: Int,
)
