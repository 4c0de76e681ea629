/*
 * Draws a short text label as a small rounded tag, with theme shape, accent fill, contrasting text
 * color and overline type, all read from InitiumTheme.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Inner spacing between the label text and the tag's edge, applied to the Text so it sits inside
 * the accent fill.
 */
private val horizontalPadding = 6.dp
private val verticalPadding = 4.dp

@Composable
fun AgeMovieTag(
    text: String,
    modifier: Modifier = Modifier
) {
    // The 8.dp padding is chained after the caller's modifier, so the tag is inset 8.dp inside
    // whatever bounds that modifier gives.
    Surface(
        modifier = modifier.padding(8.dp),
        shape = InitiumTheme.shapes.small,
        color = InitiumTheme.colors.buttonColors.accent
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
            color = InitiumTheme.colors.textColors.onAccent,
            style = InitiumTheme.typography.overline
        )
    }
}

@Preview
@Composable
private fun ShopProductTagPreview() {
    InitiumTheme {
    }
}
