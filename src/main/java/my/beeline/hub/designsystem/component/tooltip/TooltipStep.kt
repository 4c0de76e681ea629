/*
 * Holds a tooltip step's current position, zero unless given, and the required total.
 */
package my.beeline.hub.designsystem.component.tooltip

data class TooltipStep(
    val current: Int = 0,
    val total: Int
)
