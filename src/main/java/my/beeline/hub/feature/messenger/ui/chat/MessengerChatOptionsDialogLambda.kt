/*
 * Shows the chat options dialog inside a full-size box, with copy and reply doing nothing and text
 * from EmptyLocalizationManager.
 */
package my.beeline.hub.feature.messenger.ui.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.beeline.hub.localization.EmptyLocalizationManager

internal val MessengerChatOptionsDialogLambda: @Composable () -> Unit = {
    Box(Modifier.fillMaxSize()) {
        // The full-size Box lets BottomCenter alignment pin the dialog to the bottom edge of the
        // available space.
        MessengerChatOptionsDialog(
            onCopyClick = {},
            onReplyClick = {},
            modifier = Modifier.align(Alignment.BottomCenter),
            manager = EmptyLocalizationManager(),
        )
    }
}
