/*
 * Builds the tutorial tooltip from three composables. InitiumTooltip stacks the bubble with
 * TooltipArrow, placed before or after it by gravity. The bubble holds the title, the subtitle and
 * an optional close icon, with TooltipControls underneath for tutorials of more than one step. The
 * step position comes from tutorialStep, and every button only reports its click to the caller,
 * which decides what is shown next.
 */
package my.beeline.hub.designsystem.component.tooltip

import androidx.compose.foundation.Canvas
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
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The blue of the tutorial tooltip: its fill, border and arrow.
 */
val tooltipBackgroundColor = Color(0xFF4080FF)

/**
 * One tutorial step as a bubble with an arrow: the arrow sits above the bubble when it is shown
 * below its target ([TutorialData.Gravity.BOTTOM]) and below it when shown above
 * ([TutorialData.Gravity.TOP]). A tutorial of more than one step adds the skip text, one dot per
 * step and the next button; a one-step tooltip is closed by its close icon only.
 */
@Composable
fun InitiumTooltip(
    onNextClick: () -> Unit,
    onCloseClick: () -> Unit,
    tutorialStep: TooltipStep,
    tooltipGravity: TutorialData.Gravity,
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    buttonText: String?,
    isIconCloseShow: Boolean,
    cornerRadius: Dp = 12.dp,
    shape: RoundedCornerShape = RoundedCornerShape(12.dp),
    backgroundColor: Color = tooltipBackgroundColor,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Column order decides the arrow's side: drawn first, it points up toward a target above
        // the bubble; for TOP it is drawn last and rotated to point down. Any other gravity value
        // gets no arrow.
        if (tooltipGravity == TutorialData.Gravity.BOTTOM) {
            TooltipArrow()
        }

        // The border is applied before clip and background, in the same blue as the default fill.
        // Because width comes after padding by cornerRadius, the content area is 320 dp and the
        // bubble is wider by twice cornerRadius, 344 dp with the default 12 dp.
        Row(
            modifier = Modifier
                .border(width = 2.dp, color = tooltipBackgroundColor, shape = shape)
                .clip(shape)
                .background(color = backgroundColor)
                .padding(cornerRadius)
                .width(320.dp)
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        // A null title or subtitle is left out; the subtitle keeps its 2 dp top
                        // padding even when there is no title.
                        title?.let {
                            Text(text = it, color = Color.White, style = InitiumTheme.typography.subtitle1Medium)
                        }
                        subtitle?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(top = 2.dp),
                                color = Color.White,
                                style = InitiumTheme.typography.body2,
                            )
                        }
                    }

                    // The close icon is aligned to the top, so a multi-line title does not move it
                    // down to the middle of the row.
                    if (isIconCloseShow) {
                        IconButton(
                            onClick = onCloseClick,
                            modifier = Modifier
                                .align(Alignment.Top)
                                .size(24.dp),
                        ) {
                            CloseIconContent()
                        }
                    }
                }

                // One-step tutorials get no controls, so onNextClick is never offered to them.
                if (tutorialStep.total > 1) {
                    TooltipControls(
                        buttonText = buttonText,
                        onCloseClick = onCloseClick,
                        onNextClick = onNextClick,
                        tutorialStep = tutorialStep,
                    )
                }
            }
        }

        if (tooltipGravity == TutorialData.Gravity.TOP) {
            TooltipArrow(modifier = Modifier.rotate(180.0f))
        }
    }
}

/**
 * Skip text (disabled when empty), the step dots and the next button; the last step shows a check
 * instead of the forward arrow. [TooltipStep.current] counts from zero.
 */
@Composable
private fun TooltipControls(
    buttonText: String?,
    onCloseClick: () -> Unit,
    onNextClick: () -> Unit,
    tutorialStep: TooltipStep,
) {
    // offset moves the controls 8 dp down when drawn without changing the space they take in the
    // layout.
    Row(
        modifier = Modifier.offset(y = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The skip section and the next section both take weight 1f, so the dots stay centred
        // between two equal halves.
        Box(
            modifier = Modifier
                .testTag("tooltipSkipButton")
                .weight(1f)
        ) {
            // The -8 dp offset cancels the 8 dp horizontal content padding, which lines the skip
            // text up with the title's left edge; skipping reports onCloseClick.
            TextButton(
                onClick = onCloseClick,
                modifier = Modifier.offset(x = (-8).dp),
                enabled = !buttonText.isNullOrEmpty(),
                contentPadding = PaddingValues(horizontal = 8.dp),
            ) {
                Text(text = buttonText.orEmpty(), color = Color.White)
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One dot per step: the dot whose index equals current is opaque and the others are 40
            // % white, so with total 3 and current 1 the middle dot is highlighted.
            repeat(tutorialStep.total) { position ->
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(
                            color = if (position == tutorialStep.current) Color.White
                            else Color.White.copy(alpha = 0.4f)
                        )
                )
            }
        }

        Column(modifier = Modifier.weight(1f)) {
            // With >= the check also shows if current has run past the last index; for total 3 it
            // shows from current 2 onwards.
            val isLastStep = tutorialStep.current >= tutorialStep.total - 1
            // The button calls onNextClick on the last step as well; ending the tutorial is left
            // to the caller.
            IconButton(
                onClick = onNextClick,
                modifier = Modifier
                    .size(33.dp)
                    .align(Alignment.End),
            ) {
                Icon(
                    imageVector = if (isLastStep) Icons.Filled.Check else Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
    }
}

/**
 * An upward arrow in a 24 by 12 dp box, in the tooltip's blue; rotated for the arrow below.
 */
@Composable
private fun TooltipArrow(modifier: Modifier = Modifier) {
    // The Path is kept across recompositions and reset on each draw, so drawing does not create a
    // new Path every time.
    val path = remember { mutableStateOf(Path()) }
    // The 2 dp offset lies inside the rotation, so in both orientations it moves the arrow 2 dp
    // toward the bubble and over its 2 dp border.
    Canvas(
        modifier = modifier
            .size(width = 24.dp, height = 12.dp)
            .offset(y = 2.dp),
    ) {
        val trianglePath = path.value.apply {
            reset()
            // Triangle corners: bottom-left, top middle, bottom-right; in the 24 by 12 dp box the
            // apex sits 12 dp across at the top edge.
            moveTo(0f, size.height)
            lineTo(size.width / 2f, 0f)
            lineTo(size.width, size.height)
            close()
        }
        drawPath(path = trianglePath, color = tooltipBackgroundColor)
    }
}
