/*
 * Holds a step count and target balance for an exchange order.
 */
package my.beeline.hub.exchangedata.dto

import androidx.annotation.Keep

@Keep
data class ExchangeCreateOrderDto(
	val exchangeStepsNumber: Int,
	val exchangeTargetBalance: String,
)
