/*
 * Describes one tutorial tooltip: texts that may each be absent, a required vertical placement and
 * step, and styling defaults.
 */
package my.beeline.hub.designsystem.component.tooltip

data class TutorialData(
    val title: String? = null,
    val subtitle: String? = null,
    val skipButtonText: String? = null,
    val isIconCloseShow: Boolean = false,
    val tooltipGravity: Gravity,
    val cornerRadius: Int = 0,
    val contentPadding: Float = 8f,
    val tutorialStep: TooltipStep
) {
    enum class Gravity {
        TOP,
        BOTTOM
    }
}
