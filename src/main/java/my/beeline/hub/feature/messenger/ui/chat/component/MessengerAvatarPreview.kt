/*
 * Draws a single MessengerAvatar inside 16 dp of padding for the preview.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@CombinedPreviews
@Composable
private fun MessengerAvatarPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // The name mixes a Cyrillic letter with an emoji, which takes two UTF-16 chars, testing
        // how the avatar copes with such input.
        MessengerAvatar(
            fullName = "Р 🐝",
        )
    }
}
