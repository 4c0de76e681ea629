/*
 * Renders one row of a numbered delivery-instructions timeline and holds sample step data that the
 * row logic reads. DeliveryStatusItem takes a step number and its DTO and decides whether the step
 * is in progress by checking the preceding entry of testList. It passes the number and state to
 * DeliveryStatusIcon, and the done flag to DummyVerticalProgress for the connector under the icon.
 * The title and message go in a second column beside them. Each row reads testList on its own, and
 * nothing is kept between rows.
 */
package my.beeline.selfservice.ui.new_.welrenor

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.icons.CheckDefaultOutlinedIcon
import my.beeline.selfservice.ScreensDto
import app.designsystem.text.Text
import theme.AppTheme

/**
 * Three sample steps whose third constructor argument is the done flag, and only the first is
 * done. DeliveryStatusItem reads the previous step's flag from this list rather than from the
 * caller's data. With these values, row 1 shows the check icon, row 2 is in progress because
 * position 0 is done, and row 3 stays grey.
 */
val testList = listOf(
    ScreensDto.Element.DeliveryStep(
        "welrenor.delivery.instruction.step.one.title",
        "welrenor.delivery.instruction.step.one.text",
        true,
    ),
    ScreensDto.Element.DeliveryStep(
        "welrenor.delivery.instruction.step.two.title",
        "welrenor.delivery.instruction.step.two.text",
        false,
    ),
    ScreensDto.Element.DeliveryStep(
        "welrenor.delivery.instruction.step.three.title",
        "welrenor.delivery.instruction.step.three.text",
        false,
    ),
)

@Composable
private fun DeliveryStatusIcon(
    step: Int = 1,
    isInProgress: Boolean = false,
    isDone: Boolean = false,
) {
    // Animates between the highlight colour and grey when isInProgress flips, so the outline of
    // the undone circle fades instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = if (isInProgress) {
            Color(0xFFFFD400)
        } else {
            Color(0xFFE2E1E8)
        }
    )

    // Done wins over in progress: a done step shows the check icon and never its number.
    if (isDone) {
        val icon = CheckDefaultOutlinedIcon.getCheckDefaultOutlined(currentComposer)
        Icon(
            null,
            modifier = Modifier
                .size(32.dp)
                .graphicsLayer {
                    shadowElevation = 0f
                    clip = true
                    shape = CircleShape
                }
                .background(Color(0xFFFFD400), RectangleShape),
            painter = icon,
        )
    } else {
        // An undone step draws its number inside a 32dp circle whose outline uses the animated
        // colour.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .dashedBorder(
                    width = 2.dp,
                    color = backgroundColor,
                    shape = CircleShape,
                    4.dp,
                    4.dp,
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = step.toString(),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun DeliveryStatusItem(index: Int, dto: ScreensDto.Element.DeliveryStep) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Steps are numbered from 1, so index - 2 is the previous step.
            val isInProgress = remember(index, dto) {
                // A step is in progress when it is not done and the step before it is done or
                // absent. For example, index 1 looks up position -1, getOrNull returns null, so
                // the first undone step counts as in progress. Keyed on index and dto, remember
                // recomputes this whenever either changes.
                !dto.done!! && (testList.getOrNull(index - 2)
                    ?.done == true || (testList.getOrNull(index - 2)?.done == null))
            }

            // The index also serves as the number printed inside the circle.
            DeliveryStatusIcon(index, isInProgress = isInProgress, isDone = dto.done == true)
            Spacer(Modifier.size(8.dp))
            // A done step shows its connector half filled (50 of 100), and any other step shows
            // only the empty track.
            DummyVerticalProgress(
                progress = if (dto.done == true) 50f else 0f,
                modifier = Modifier
                    .size(width = 2.dp, height = 90.dp)
            )
        }
        Spacer(Modifier.size(15.dp))
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = dto.title ?: "",
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body
            )
            Spacer(Modifier.size(12.dp))
            Text(
                text = dto.message ?: "",
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.bodyMedium
            )
        }
    }
}
