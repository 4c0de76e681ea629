package my.beeline.hub.feature.messenger.ui.chat

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.feature.messenger.ui.chat.di.PreviewChatComponent
import my.beeline.hub.localization.EmptyLocalizationManager

/**
 * Preview wiring with no-op callbacks, so back, copy, reply, profile and send do nothing
 * here. Text comes from EmptyLocalizationManager rather than real translations.
 */
internal val ChatScreenPreviewLambda: @Composable () -> Unit = {
    val state = PreviewChatComponent().state.collectAsStateWithLifecycle()
    val component = PreviewChatComponent()
    ChatScreen(
        component = component,
        state = state.value,
        onBackClick = {},
        onCopyClick = {},
        onReply = {},
        onCancelReply = {},
        onProfileClick = {},
        onSend = {_,_ ->},
        manager = EmptyLocalizationManager(),
    )
}
