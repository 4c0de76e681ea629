/*
 * Gson body that sends the given code under the "otp" JSON key.
 */
package my.beeline.hub.data.models.beeline_pay.balance

import com.google.gson.annotations.SerializedName

data class ConfirmRequest(
	@SerializedName("otp")
	val otp: String,
)
