/*
 * Fills a text button's row with its label alone, styled by the given Size2. Unlike
 * StandardButtonContent, it has no icon and sets no text alignment.
 */
package app.ui.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.designsystem.text.Text
import designsystem.buttons.InitiumButtonDefaults

class StandardTextButtonContent(
    private val text: String,
    private val style: InitiumButtonDefaults.Size2
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = text,

            style = style.textStyle(currentComposer)
        )
    }
}
