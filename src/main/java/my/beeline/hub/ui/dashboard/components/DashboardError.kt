/*
 * Draws an error card with rounded top corners: an error image, the title from DashboardErrorData,
 * and a full-width button that shows the data's button text and calls onClick. The caller's
 * modifier is applied first, before the card's own modifiers.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun DashboardError(data: DashboardErrorData, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Modifier order matters here: clip comes before background so the fill takes the rounded
    // shape, and padding comes after background so the 16.dp inset is painted too.
    // animateContentSize comes first so that changes in the card's size animate.
    Column(
        modifier
            .animateContentSize()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.ic_fatal_error),
            contentDescription = "error",
            modifier = Modifier.padding(16.dp)
        )

        Text(
            data.title,
            modifier = Modifier
                .padding(bottom = 32.dp),
            style = InitiumTheme.typography.h4
        )

        // Takes the column's leftover height, which keeps the button at the card's bottom edge.
        Spacer(modifier = Modifier.weight(1f))

        InitiumButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(data.button)
        }
    }
}
