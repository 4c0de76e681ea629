/*
 * Renders MessagesNotFoundComponent filling the whole preview area, with an
 * EmptyLocalizationManager as its text source.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import my.beeline.hub.localization.EmptyLocalizationManager

@CombinedPreviews
@Composable
private fun MessagesNotFoundComponentPreview() {
    val localizationManager = EmptyLocalizationManager()
    // keyNotFound is a localization key handed on to localizationManager, not display text, so the
    // preview shows whatever that manager returns for it.
    MessagesNotFoundComponent(
        keyNotFound = "messenger_chat_not_found",
        modifier = Modifier.fillMaxSize(),
        localizationManager = localizationManager
    )
}
