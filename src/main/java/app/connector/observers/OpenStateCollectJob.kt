package app.connector.observers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import app.callbacks6.CaseDispatchFunction
import webview2.WebViewNavigationHandler

/**
 * Collects the auth UI state of the view model and reacts to each change.
 */
suspend fun CoroutineScope.openStateCollectJob(
    viewModel: ForteId,
    callback: CaseDispatchFunction,
    url: String,
    state: WebViewNavigationHandler
) {
    // The flow collected is the subject token state, despite the doc speaking of UI state.
    val stateViewModel = viewModel.getForteIdViewModel()

    stateViewModel
        .subjectToken
        .asStateFlow()
        .collect(StateFlowEmitter(callback, viewModel, url, state))
}
