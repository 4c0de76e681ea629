/*
 * Shows an error panel on the brand background with rounded top corners. It holds an error
 * illustration, the title from data, and a full-width primary button labelled with data.button
 * that calls onClick.
 */
package ui.dashboard.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun DashboardError(data: DashboardErrorData, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clip comes before background so the brand fill gets the rounded top corners, and padding
    // comes last so it insets the content inside the filled area. animateContentSize comes first
    // so it animates the whole panel when its content changes size.
    Column(
        modifier = modifier
            .animateContentSize()
            .clip(
                RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp,
                ),
            )
            .fillMaxWidth()
            .background(theme.color.backgroundBrand)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 16dp padding sits inside the 150dp size, leaving 118dp for the illustration itself.
        Image(
            imageVector = JnIllustrations.Error,
            contentDescription = "error",
            modifier = Modifier
                .size(150.dp)
                .padding(all = 16.dp),
        )
        Text(
            text = data.title,
            modifier = Modifier.padding(bottom = 32.dp),
            style = theme.typo.headline,
        )
        Spacer(modifier = Modifier.weight(1f))
        JnPrimaryCta(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            content = { Text(text = data.button) },
        )
    }
}
