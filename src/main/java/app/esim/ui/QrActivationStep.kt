/*
 * Lays out one numbered activation step: a brand-colored badge holding the index, with an optional
 * dashed line below it on the left, then a spacer and the step text on the right. The text writes
 * its measured height into shared state, and that state sets the dashed line's height on the next
 * composition.
 */
package app.esim.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import spacer.SpacerComponent
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme

@Composable
fun QrActivationStep(
    index: Int,
    text: String,
    shouldShowDash: Boolean,
    modifier: Modifier = Modifier,
) {
    // Measured text height in pixels, written by onSizeChanged below and read for the dash height.
    // It starts at 0, so the first frame draws a zero-height line until measurement triggers a
    // recomposition; remember without keys keeps the value across recompositions.
    val textHeight = remember { mutableStateOf(0) }
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The clip comes before the background, so the rectangular fill takes the outline of
            // the theme's medium shape.
            Box(
                modifier = Modifier
                    .clip(AppTheme.shapes.medium)
                    .background(
                        shape = RectangleShape,
                        color = AppTheme.colors.brand.primary.bright,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    modifier = Modifier.padding(
                        horizontal = 10.dp,
                        vertical = 4.dp,
                    ),
                    text = index.toString(),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.label.on.brand,
                )
            }

            if (!shouldShowDash) {
                // The height is a quarter of the text height, taken as dp; for example, 200 px of
                // text gives 50.dp. The width matches the 2.dp Canvas inside DashedLine.
                DashedLine(
                    modifier = Modifier
                        .width(2.dp)
                        .height(
                            (textHeight.value / 4f).dp
                        ),
                )
            }
        }

        SpacerComponent(
            modifier = Modifier.padding(8.dp),
        )

        // onSizeChanged runs after layout and again whenever the size changes, keeping textHeight
        // current.
        Text(
            modifier = Modifier
                .onSizeChanged { size ->
                    textHeight.value = size.height
                },
            text = text,
            style = AppTheme.typography.title,
            color = AppTheme.colors.label.primary,
        )
    }
}
