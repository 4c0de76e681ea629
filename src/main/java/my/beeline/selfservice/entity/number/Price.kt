package my.beeline.selfservice.entity.number

import app.annotations2.b_2

/**
 * value and recurringChargePeriod are nested objects, and neither may be null.
 */
data class Price(
	@b_2("type") val type: String,
	@b_2("name") val name: String,
	@b_2("text") val text: String,
	@b_2("value") val value: Value,
	@b_2("recurringChargePeriod") val recurringChargePeriod: RecurringChargePeriod
)
