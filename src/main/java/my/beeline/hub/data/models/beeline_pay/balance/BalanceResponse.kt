/*
 * Gson balance reply in RoundedValue amounts; total and account are declared non-null, while
 * mobile and overdraft may be null.
 */
package my.beeline.hub.data.models.beeline_pay.balance

import com.google.gson.annotations.SerializedName

data class BalanceResponse(
	@SerializedName("total")
	val total: RoundedValue,
	@SerializedName("account")
	val account: RoundedValue,
	@SerializedName("mobile")
	val mobile: RoundedValue?,
	@SerializedName("overdraft")
	val overdraft: RoundedValue?,
)
