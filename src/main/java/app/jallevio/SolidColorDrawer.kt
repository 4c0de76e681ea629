/*
 * Draw-with-content callback that draws the content, then always covers it with a black rectangle
 * rounded by the given corner radius.
 */
package app.jallevio

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class SolidColorDrawer(
    private val color: CornerRadius,
) : (ContentDrawScope) -> Unit {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        contentDrawScope.drawContent()
        contentDrawScope.drawRoundRect(Color.Black, cornerRadius = color)
    }
}
