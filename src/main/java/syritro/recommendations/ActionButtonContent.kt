package syritro.recommendations

import alignment.ContentAlignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.text.Text
import layout.TopAppBarScope

class ActionButtonContent(val action: ChatAction) {
    @Composable
    operator fun invoke(
        container: TopAppBarScope
    ) {
        // Idle maps to an empty string, so an empty label is rendered rather than nothing.
        val text = when (val act = action) {
            is ChatAction.StartDiagnostics -> act.text
            is ChatAction.OpenChatBot -> act.text
            else -> ""
        }
        // The label is always shown uppercased and vertically centred in the app bar scope.
        Text(
            text = text.uppercase(),
            mod = container.align(Modifier, ContentAlignment.Defaults.centerVertically)
        )
    }
}
