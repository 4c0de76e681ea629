/*
 * Returns a row-scoped composable body for a tooltip that shows its text on one line in white, cut
 * with an ellipsis when too long.
 */
package app.tutorial

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme

fun tooltipTextContent(text: String?): @Composable RowScope.() -> Unit = {
	Text(
		text = text ?: "",
		style = InitiumTheme.typography.body2Medium,
		color = Color.White,
		maxLines = 1,
		overflow = TextOverflow.Ellipsis,
	)
}
