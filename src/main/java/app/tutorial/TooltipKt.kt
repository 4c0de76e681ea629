/*
 * Renders a step-by-step tutorial tooltip in Compose: a rounded, coloured box with text, an
 * optional close icon and, for multi-step tours, a control row of skip, dots and next.
 * InitiumTooltip builds the box and places a TriangleShape arrow above and/or below it depending
 * on the gravity, delegating the control row to TooltipControlPanel, which in turn draws
 * TooltipDotIndicator. No state is kept between steps: the caller owns TooltipProgress and
 * receives it back through onNextClick, so advancing and closing are decided outside this code.
 */
package app.tutorial

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.tutorial.TutorialData.TooltipGravity
import my.beeline.hub.designsystem.foundation.InitiumTheme
val tooltipBackgroundColor = Color(0xFF4080FF)

/**
 * Sample steps that cover a null title, a null subtitle, both gravities and several progress
 * values.
 */
val tooltipItems: List<TutorialData> = listOf(
    TutorialData(
        title = "Title",
        subtitle = "Subtitle",
        tooltipGravity = TooltipGravity.TOP,
        progress = TooltipProgress(),
        highlightPadding = 100,
    ),
    TutorialData(
        title = null,
        subtitle = "Subtitle",
        tooltipGravity = TooltipGravity.BOTTOM,
        progress = TooltipProgress(),
        highlightPadding = 109,
    ),
    TutorialData(
        title = "Title",
        subtitle = "Subtitle",
        tooltipGravity = TooltipGravity.TOP,
        progress = TooltipProgress(1, 3),
        highlightPadding = 104,
    ),
    TutorialData(
        title = "Title",
        subtitle = null,
        tooltipGravity = TooltipGravity.BOTTOM,
        progress = TooltipProgress(3, 3),
        highlightPadding = 110,
    ),
)

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun InitiumTooltip(
    onNextClick: (TooltipProgress) -> Unit,
    onCloseClick: () -> Unit,
    progress: TooltipProgress,
    tooltipGravity: TooltipGravity,
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    skipButtonText: String?,
    isIconCloseShow: Boolean,
    cornerRadius: Dp = 12.dp,
    shape: RoundedCornerShape = RoundedCornerShape(12.dp),
    backgroundColor: Color = tooltipBackgroundColor,
) {
    // Turning on testTagsAsResourceId exposes the testTag values set below, such as the skip
    // button tag, as resource ids to UI test tools.
    Column(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The arrow shape points up, so it is drawn above the box unrotated for any gravity other
        // than TOP; a gravity that is neither TOP nor BOTTOM would draw both arrows.
        if (tooltipGravity != TooltipGravity.TOP) {
            TriangleShape()
        }

        // The inner padding reuses cornerRadius, 12dp by default, and the content width is fixed
        // at 320dp.
        Row(
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = tooltipBackgroundColor,
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(shape)
                .background(color = backgroundColor)
                .padding(cornerRadius)
                .width(320.dp)
        ) {
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight lets the text take all width left after the close icon, so long
                    // text wraps instead of pushing the icon out.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        // Title and subtitle are each skipped when null; with both null this
                        // column is empty but still fills the row.
                        title?.let {
                            Text(text = it, color = Color.White, style = InitiumTheme.typography.subtitle1Medium)
                        }
                        subtitle?.let {
                            Text(text = it, modifier = Modifier.padding(top = 2.dp), color = Color.White, style = InitiumTheme.typography.body2)
                        }
                    }

                    if (isIconCloseShow) {
                        // Pinned to the top so a multi-line text block does not centre the icon
                        // vertically.
                        IconButton(
                            onClick = onCloseClick,
                            modifier = Modifier
                                .align(Alignment.Top)
                                .size(24.dp),
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null,
                                tint = Color.White,
                            )
                        }
                    }
                }

                // A single-step tour shows no skip, dots or next controls, so closing is only
                // possible through the close icon.
                if (progress.stepCount > 1) {
                    TooltipControlPanel(
                        skipButtonText = skipButtonText,
                        onCloseClick = onCloseClick,
                        onNextClick = onNextClick,
                        progress = progress,
                    )
                }
            }
        }

        if (tooltipGravity != TooltipGravity.BOTTOM) {
            TriangleShape(
                modifier = Modifier.rotate(180.0f)
            )
        }
    }
}

@Composable
fun TooltipControlPanel(
    skipButtonText: String?,
    onCloseClick: () -> Unit,
    onNextClick: (TooltipProgress) -> Unit,
    progress: TooltipProgress,
    modifier: Modifier = Modifier,
) {
    // Both side slots carry weight 1f, so the dot indicator stays centred regardless of the skip
    // text or icon width.
    Row(
        modifier = modifier.offset(y = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .testTag("tooltipSkipButton")
                .weight(1f)
        ) {
            // A null or empty skip text disables the button but keeps its weighted slot,
            // preserving the centring of the dots.
            val isSkipTextEmpty = skipButtonText.isNullOrEmpty()
            TextButton(
                onClick = onCloseClick,
                modifier = Modifier
                    .offset(x = (-8).dp),
                enabled = !isSkipTextEmpty,
                contentPadding = PaddingValues(horizontal = 8.dp),
            ) {
                Text(text = skipButtonText.orEmpty(), color = Color.White)
            }
        }

        TooltipDotIndicator(
            progress = progress,
        )

        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            // A different icon is shown on the last step
            val nextIcon = if (progress.stepCount == progress.currentPosition) {
                painterResource(2131232093)
            } else {
                painterResource(2131232094)
            }
            IconButton(
                onClick = { onNextClick(progress) },
                modifier = Modifier
                    .size(33.dp)
                    .align(Alignment.End),
            ) {
                Image(painter = nextIcon, contentDescription = null)
            }
        }
    }
}


@Composable
fun TooltipDotIndicator(
    progress: TooltipProgress,
    modifier: Modifier = Modifier,
) {
    val paddingBetweenDots = 4.dp
    val dotSize = 8.dp

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(paddingBetweenDots, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // position is zero-based while currentPosition is compared one-based: with stepCount 3 and
        // currentPosition 2, only the dot at position 1 is fully white and the others are 40%
        // alpha.
        repeat(progress.stepCount) { position ->
            Box(
                modifier = modifier
                    .size(dotSize)
                    .clip(CircleShape)
                    .background(
                        color = if (position + 1 == progress.currentPosition) {
                            Color.White
                        } else {
                            Color.White.copy(alpha = 0.4f)
                        }
                    )
            )
        }
    }
}

@Composable
fun TriangleShape(modifier: Modifier = Modifier) {
    // One Path is kept across recompositions and reset on every draw, so segments from earlier
    // frames never accumulate.
    val path = remember { mutableStateOf(Path()) }
    Canvas(
        modifier = modifier
            .size(width = 24.dp, height = 12.dp)
            .offset(y = 2.dp),
    ) {
        val trianglePath = path.value.apply {
            reset()
            // The apex sits at the top centre and the base along the bottom edge, giving an
            // upward-pointing triangle in a 24 by 12dp area.
            moveTo(0f, size.height)
            lineTo(size.width / 2f, 0f)
            lineTo(size.width, size.height)
            close()
        }
        // The fill always uses tooltipBackgroundColor, not the tooltip's backgroundColor argument.
        drawPath(path = trianglePath, color = tooltipBackgroundColor)
    }
}
