package app.connector.observers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import app.callbacks6.CaseDispatchFunction
import webview2.WebViewNavigationHandler

/**
 * Collects the pending events of the view model again after a token
 * was accepted and reports each one to the callback as a web effect.
 */
suspend fun CoroutineScope.openNestedCollectJob(
    viewModel: ForteId,
    callback: CaseDispatchFunction,
    url: String,
    state: WebViewNavigationHandler
) {
    // Started after a reset of the auth view model, so the first value seen is the post-reset
    // state.
    viewModel.getForteIdViewModel()
        .pendingEvents
        .asStateFlow()
        .collect(NestedFlowEmitter(callback, viewModel, url, state))
}
