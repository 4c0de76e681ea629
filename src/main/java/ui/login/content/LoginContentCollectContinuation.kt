/*
 * Collects the view model's messages flow with a MessageScreenCollector, which shows the sheet on
 * each non-null value. It suspends until the flow completes.
 */
package ui.login.content

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import mobileid.login.LoginViewModel
import kotlinx.coroutines.flow.Flow
import my.beeline.hub.data.models.selfservice.MessageScreen

suspend fun LoginContentCollectContinuation(
    viewModel: LoginViewModel,
    scope: CoroutineScope,
    state: ModalSheetState
) {
    (viewModel.messages as Flow<MessageScreen?>).collect(MessageScreenCollector(scope, state))
}
