/*
 * Draws a one-line text badge in the theme's negative color on an extra-small shape, cutting long
 * text off with an ellipsis.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal val padding = 4.dp

@Composable
fun NewLabel(
  text: String,
  modifier: Modifier = Modifier,
) {
  // run makes InitiumTheme the receiver, so colors, shapes and typography resolve from it.
  InitiumTheme.run {
    // Background comes before padding, so the colored shape also covers the horizontal inset
    // around the text.
    Text(
      text = text,
      modifier = modifier
        .background(
          colors.textColors.negative,
          shapes.extraSmall,
        )
        .padding(horizontal = padding),
      color = colors.textColors.onColor,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = typography.caption,
    )
  }
}

@Preview
@Composable
private fun NewLabelPreview() {
  InitiumTheme {
  }
}
