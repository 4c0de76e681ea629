package app.tutorial

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.designsystem.text.Text
import layout.TopAppBarScope
import my.beeline.hub.designsystem.foundation.InitiumTheme
import palette.Color2

/**
 * A null text renders as empty. Long text stays on one line and is cut with an ellipsis.
 */
fun tooltipTextContent(text: String?): @Composable TopAppBarScope.() -> Unit = {
	Text(
		text = text ?: "",
		style = InitiumTheme.typography.body2Medium,
		color = Color2.tooltipText,
		maxLines = 1,
		overflow = TextOverflow.Ellipsis,
	)
}
