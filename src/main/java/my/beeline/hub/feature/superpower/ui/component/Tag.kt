package my.beeline.hub.feature.superpower.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * A small label laid over a card: an optional [icon] before the [text], in the text colour for
 * solid backgrounds (the caller's modifier gives the background).
 */
@Composable
internal fun Tag(
    modifier: Modifier,
    icon: (@Composable () -> Unit)?,
    text: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.invoke()
        Text(text = text, color = InitiumTheme.colors.textColors.onColor, style = InitiumTheme.typography.caption)
    }
}
