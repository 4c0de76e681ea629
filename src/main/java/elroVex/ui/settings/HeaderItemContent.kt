/*
 * Draws the placeholder row shown when there are no favorites: a full-width box inset 16 dp on
 * each side, outlined with a 1 dp rounded border, holding emptyFavoriteListText from the given
 * state. The border and the text share one disabled label color, so the outline and the message
 * read as one muted block.
 */
package elroVex.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import showcase.favorites.EditTopActionsComponent.State as EditTopActionsState
import theme.AppTheme

/**
 * Сообщение о пустом списке избранного с текстом emptyFavoriteListText из [EditTopActionsState].
 */
class HeaderItemContent(
    private val editTopActionsState: EditTopActionsState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val labelColor = AppTheme.colors.label.disabled
        // The stroke only carries width and brush into border(), which takes them as separate
        // arguments together with the 16 dp corner shape.
        val borderStroke = BorderStroke(1.dp, labelColor)
        val roundedShape = RoundedCornerShape(16.dp)
        val bodyStyle = AppTheme.typography.body
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .border(borderStroke.width, borderStroke.brush, roundedShape),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // The text has its own 16 dp horizontal and 12 dp vertical padding, so it sits inside
            // the border instead of touching it.
            Text(
                text = editTopActionsState.emptyFavoriteListText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = labelColor,
                style = bodyStyle
            )
        }
    }
}
