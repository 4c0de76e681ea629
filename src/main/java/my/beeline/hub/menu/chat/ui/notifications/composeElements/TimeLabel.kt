/*
 * Draws a centered time caption on a white rounded chip within a full-width row, plus a fixed-size
 * shimmer box that shows where the chip sits before any caption exists. Both use the same corner
 * radius so the placeholder matches the chip's outline.
 */
package my.beeline.hub.menu.chat.ui.notifications.composeElements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Shared by the chip and the shimmer so their corners match.
 */
private val cornerRadius = 4.dp
/**
 * The shimmer has no text to measure, so it takes a fixed box instead.
 */
private val shimmerWidth = 46.dp
private val shimmerHeight = 16.dp

@Composable
internal fun TimeLabel(text: String) {
    // The column spans the row so that center alignment puts the chip in the middle.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            shape = RoundedCornerShape(cornerRadius),
            color = Color.White
        ) {
            // The chip's width follows the text plus 4 dp on each side.
            Text(
                text = text,
                style = InitiumTheme.typography.caption,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }
    }
}

@Preview
@Composable
internal fun TimeLabelPreview() {
    TimeLabel(text = "Сегодня")
}

@Composable
internal fun TimeLabelShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth comes after size, so it can only fill the 46 dp set by size, and the box
        // stays 46 by 16 dp.
        Spacer(
            modifier = Modifier
                .size(shimmerWidth, shimmerHeight)
                .shimmer(shape = RoundedCornerShape(cornerRadius))
                .fillMaxWidth()
        )
    }
}

@Preview
@Composable
internal fun TimeLabelShimmerPreview() {
    TimeLabelShimmer()
}
