/*
 * Supplies a draw lambda for drawWithContent that paints the content first and then a red line of
 * 1dp thickness across its full width. Two line widths below center keeps the line over the text
 * body. The companion holds one shared instance for reuse.
 */
package my.beeline.hub.ui.weldetec.solsarix.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

// Draws the content and a red line across it, slightly below its vertical center
class DividerDrawer: (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        val dividerWidth = with(drawScope) { 1.dp.toPx() }
        // At density 2, dividerWidth is 2px, so text 40px tall gets the line at y = 4 + 20 = 24px.
        val y = 2.0f * dividerWidth + drawScope.size.height / 2.0f
        drawScope.drawLine(
            color = Color.Red,
            start = Offset(x = 0.0f, y = y),
            end = Offset(x = drawScope.size.width, y = y),
            strokeWidth = dividerWidth
        )
    }

    companion object {
        val divider = DividerDrawer()
    }
}
