package app.jallevio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws the content, then covers it with a black rounded rectangle while isVisible is true.
 */
class ColorOverlayDrawer(
    private val color: CornerRadius,
    private val isVisible: MutableState<Boolean>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        contentDrawScope.drawContent()
        // Read from MutableState inside drawing, so a change redraws only this layer.
        if (isVisible.value) {
            contentDrawScope.drawRoundRect(Color.Black, cornerRadius = color)
        }
    }
}
