/*
 * Renders a chat action's label as uppercase text, centered vertically inside the caller's row.
 */
package syritro.recommendations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.text.Text

class ActionButtonContent(val action: ChatAction) {
    @Composable
    operator fun invoke(
        container: RowScope
    ) {
        // Idle and any other action carry no text, so they render an empty string.
        val text = when (val act = action) {
            is ChatAction.StartDiagnostics -> act.text
            is ChatAction.OpenChatBot -> act.text
            else -> ""
        }
        Text(
            text = text.uppercase(),
            modifier = with(container) { Modifier.align(Alignment.CenterVertically) }
        )
    }
}
