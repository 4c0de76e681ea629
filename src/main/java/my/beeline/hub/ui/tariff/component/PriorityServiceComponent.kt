/*
 * Draws a rounded row that highlights a priority service: a crown image, a title of up to two
 * lines, and a question-mark icon pinned to the right. The caller supplies the title and may
 * switch to the secondary background. A theme-wrapped preview shows the default look.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Uses the shared InitiumTheme tokens for shape, colours and type, so it has to run inside
 * InitiumTheme, as the preview does.
 */
@Composable
fun PriorityServiceComponent(
    title: String,
    modifier: Modifier = Modifier,
    isSecondary: Boolean = false,
) {
    // Clipping comes before background, so the fill follows the medium rounded shape. The 12dp
    // padding is applied after that, so it sits inside the coloured area.
    Row(
        modifier = modifier.clip(InitiumTheme.shapes.medium)
            .background(if (isSecondary) InitiumTheme.colors.backgroundColors.secondary else InitiumTheme.colors.backgroundColors.primary)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null content description makes the crown decorative, so accessibility services skip
        // it.
        Image(painterResource(R.drawable.ic_crown), null, Modifier.size(24.dp))
        // weight(1f) gives the title all width left after the fixed 24dp icons and the gaps.
        // Titles longer than two lines are cut off with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = InitiumTheme.typography.body2.copy(color = InitiumTheme.colors.textColors.onColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // Zero-width slot; the weighted title takes the leftover width so the question-mark icon
        // always sits at the right edge, even with a short title.
        Spacer(Modifier.size(0.dp))
        // The spacer still counts as a child for spacedBy, so the title and this icon are 16dp
        // apart (8dp + 0dp + 8dp).
        Icon(painterResource(R.drawable.ic_question_mark), null, Modifier.size(24.dp), InitiumTheme.colors.textColors.primary)
    }
}

@Preview
@Composable
private fun PriorityServiceComponentPreview() {
    InitiumTheme {
        PriorityServiceComponent(title = "Priority service")
    }
}
