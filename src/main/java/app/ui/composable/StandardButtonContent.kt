/*
 * Lays out the inside of a button as one row, with an optional icon and then a centered label. A
 * single InitiumButtonDefaults.Size2 value sets the icon size, the gap after it and the label's
 * text style.
 */
package app.ui.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.designsystem.text.Text
import designsystem.buttons.InitiumButtonDefaults
import designsystem.icon.Icon
import spacer.SpacerComponent

class StandardButtonContent(
    private val icon: Painter?,
    private val style: InitiumButtonDefaults.Size2,
    private val text: String,
) {
    @Composable
    operator fun RowScope.invoke() {
        // The icon and its spacer appear together or not at all. With a null icon the label sits
        // alone in the row.
        if (icon != null) {
            // Both width and height come from style.spacing() as Dp. A null contentDescription
            // marks the icon as decorative for accessibility services.
            Icon(
                modifier = Modifier.size(Dp(style.spacing())),
                painter = icon,
                contentDescription = null
            )
            SpacerComponent(Modifier.size(Dp(style.iconSpacing())))
        }
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = style.textStyle(currentComposer),
        )
    }
}
