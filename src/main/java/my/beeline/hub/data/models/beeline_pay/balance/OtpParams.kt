/*
 * Gson model of code limits: a fractional lifeTime and an integer maxFail.
 */
package my.beeline.hub.data.models.beeline_pay.balance

import com.google.gson.annotations.SerializedName

data class OtpParams(
	@SerializedName("lifeTime")
	val lifeTime: Double,
	@SerializedName("maxFail")
	val maxFail: Int,
)
