/*
 * Describes one tutorial tooltip: optional texts, a close-icon flag, top or bottom gravity, corner
 * radius, content padding and its progress step.
 */
package app.tutorial

data class TutorialData(
    val title: String? = null,
    val subtitle: String? = null,
    val skipButtonText: String? = null,
    val isIconCloseShow: Boolean = false,
    val tooltipGravity   : TooltipGravity,
    val cornerRadius     : Int = 0,
    val contentPadding   : Float = 8f,
    val tutorialStep: TooltipProgress,
){
    enum class TooltipGravity{
        TOP,
        BOTTOM
    }
}
