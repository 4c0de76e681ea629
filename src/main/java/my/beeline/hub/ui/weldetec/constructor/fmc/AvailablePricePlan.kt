/*
 * Pairs a plan's soc with a cost that may be null.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

data class AvailablePricePlan(
    val soc: String,
    val cost: Double?
)
