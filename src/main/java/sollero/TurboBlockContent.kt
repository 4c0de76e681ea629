/*
 * Compose UI for the speed-restore block. It collects the component's uiState and, while
 * showButton is true, shows a rounded card with a warning icon, a title, a two-line description
 * and a full-width button wired to refreshRewards. The whole card animates in and out as the flag
 * changes.
 */
package sollero

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import designsystem.icon.Icon
import app.designsystem.icons.ExclamationMarkTriangleOutlinedIcon
import app.designsystem.text.Text
import compose.composeString
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme.AppTheme

@Composable
internal fun SolleRoBlock(
    component: DefaultSolleRoBlockComponent,
    modifier: Modifier,
) {
    // collectAsState makes this composable recompose whenever the component's state flow emits a
    // new value.
    val state = component.uiState.collectAsState()
    // When showButton turns false the card animates out rather than vanishing at once; the
    // caller's modifier is applied to the inner card, not to AnimatedVisibility itself.
    AnimatedVisibility(visible = state.value.showButton) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.surface.on.defaultColor.lvl1)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Icon(
                    painter = ExclamationMarkTriangleOutlinedIcon.getExclamationMarkTriangleOutlined(currentComposer, 0),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppTheme.colors.label.primary,
                )
                // weight(1f) lets the text column take the row space left after the 24dp icon and
                // the 12dp spacing, and the 32dp end padding keeps the text away from the card's
                // right edge.
                Column(
                    modifier = Modifier
                        .padding(end = 32.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Text(
                        text = state.value.title.composeString(),
                        style = AppTheme.typography.body1Semibold,
                        color = AppTheme.colors.label.primary,
                    )
                    // The description is capped at two lines and ends with an ellipsis, so long
                    // texts keep the card height bounded.
                    Text(
                        text = state.value.description.composeString(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.label.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
            // The button is indented 32dp from the start and fills the remaining width; pressing
            // it calls refreshRewards on the component.
            InitiumButton(
                onClick = component::refreshRewards,
                modifier = Modifier
                    .padding(start = 32.dp)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(8.dp),
                content = {
                    Text(
                        text = state.value.buttonText.composeString(),
                        style = InitiumTheme.typography.captionMedium,
                    )
                },
            )
        }
    }
}
