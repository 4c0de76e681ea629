package ui.devpanel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Section header of the dev panel list (environments, themes, info, tools). Sections pass a
 * smaller style where the header is a sub-title (SHA256).
 */
@Composable
fun DevPanelHeader(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = InitiumTheme.typography.h4,
) {
    // Same 16dp inset as the clickable rows below the header.
    Text(
        text = text,
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        style = style,
    )
}
