/*
 * Gson reply with a type string and its OtpParams, both declared non-null.
 */
package my.beeline.hub.data.models.beeline_pay.balance

import com.google.gson.annotations.SerializedName

data class RequestResponse(
	@SerializedName("type")
	val type: String,
	@SerializedName("otpParams")
	val otpParams: OtpParams,
)
