/*
 * Renders the blocked-partner notice as centred subtitle text in the secondary text colour on a
 * full-width secondary background.
 */
package my.beeline.hub.feature.messenger.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The banner over the chat that says the partner is blocked.
 */
@Composable
internal fun BlockedBannerContent(text: String, modifier: Modifier = Modifier) {
    // Background comes before padding, so the colour also fills the 16dp and 8dp padded area; the
    // caller's modifier is applied first.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = InitiumTheme.typography.subtitle2.copy(color = InitiumTheme.colors.textColors.secondary),
    )
}
