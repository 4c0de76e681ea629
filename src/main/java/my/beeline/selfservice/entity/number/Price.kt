/*
 * One price read from JSON: its type, name and display text, plus nested Value and
 * RecurringChargePeriod objects.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class Price(
	@SerializedName("type") val type: String,
	@SerializedName("name") val name: String,
	@SerializedName("text") val text: String,
	@SerializedName("value") val value: Value,
	@SerializedName("recurringChargePeriod") val recurringChargePeriod: RecurringChargePeriod
)
