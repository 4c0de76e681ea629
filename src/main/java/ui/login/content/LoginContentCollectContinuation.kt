package ui.login.content

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import mobileid.login.LoginViewModel

/**
 * Suspends for as long as the message-screen event flow keeps emitting.
 */
suspend fun LoginContentCollectContinuation(
    viewModel: LoginViewModel,
    scope: CoroutineScope,
    state: ModalSheetState
) {
    viewModel.messageScreen.events.collect(MessageScreenCollector(scope, state))
}
