/*
 * Holds an anchor's left, top, right and bottom edges as floats.
 */
package my.beeline.hub.ui.showcase.feature.tutorial.domain.model

data class TutorialRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
)
