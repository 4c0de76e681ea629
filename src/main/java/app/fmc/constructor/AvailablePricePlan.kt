/*
 * Pairs a plan soc with optional numeric cost and discount.
 */
package app.fmc.constructor

data class AvailablePricePlan(
    val soc: String,
    val cost: Double?,
    val discount: Double?
)
