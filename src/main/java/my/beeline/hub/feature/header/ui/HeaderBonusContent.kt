/*
 * Draws a clickable header bonus chip: a rounded box filled with the given color (black when
 * null), with a gradient logo painted 40dp wide at its right edge and the state's text over it.
 * The box takes its size from the text, and the logo layer stretches to match. A 90dp shimmering
 * spacer serves as a placeholder for the chip.
 */
package my.beeline.hub.feature.header.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.header.R
import my.beeline.hub.feature.header.api.model.BonusInfoState

@Composable
internal fun HeaderBonusContent(
    state: BonusInfoState,
    color: Color?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Intrinsic sizing makes the box as wide and tall as the padded text needs. The click sits
    // before the clip, so the touch area is not rounded. The background comes after the clip, so
    // the fill is.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .width(IntrinsicSize.Max)
            .clickable(onClick = onClick)
            .clip(InitiumTheme.shapes.small)
            .background(color = color ?: Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        // Fills the size set by the text so the logo can anchor to the center end.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // Spacer acts only as a paint surface; with sizeToIntrinsics false, the drawable
            // scales to the 40dp width instead of setting the size.
            Spacer(
                modifier = Modifier
                    .width(40.dp)
                    .paint(
                        painter = painterResource(id = R.drawable.ic_ecobonus_logo_gradient),
                        sizeToIntrinsics = false,
                        contentScale = ContentScale.FillWidth,
                    ),
            )
        }
        // The 36dp end padding against the 40dp logo leaves the logo overlapping the text area by
        // 4dp.
        Text(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    end = 36.dp,
                    top = 7.dp,
                    bottom = 7.dp,
                ),
            text = state.text,
            color = InitiumTheme.colors.textColors.onColor,
            style = InitiumTheme.typography.body2Medium,
        )
    }
}

@Composable
internal fun HeaderBonusShimmer(modifier: Modifier = Modifier) {
    // Width is fixed at 90dp; height comes from the caller's modifier or parent constraints.
    Spacer(
        modifier = modifier
            .width(90.dp)
            .shimmer(),
    )
}

@Composable
@Preview
private fun HeaderBonusContentPreview() {
    InitiumTheme {
    }
}
