/*
 * Pairs an exact BigDecimal amount with a ready-made display string, both read from JSON.
 */
package my.beeline.hub.data.models.beeline_pay.balance

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class RoundedValue(
	@SerializedName("value")
	val value: BigDecimal,
	@SerializedName("formatted")
	val formatted: String,
)
