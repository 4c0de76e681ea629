package app.connector.observers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import app.callbacks6.CaseDispatchFunction
import webview2.WebViewNavigationHandler

/**
 * Collects the pending events of the view model and reports each one
 * to the callback as a web effect.
 */
suspend fun CoroutineScope.openCollectJob(
    viewModel: ForteId,
    callback: CaseDispatchFunction,
    url: String,
    state: WebViewNavigationHandler
) {
    // Every call takes the auth view model afresh, so this job follows whichever instance the
    // client holds when it starts.
    val pendingEvents = viewModel.getForteIdViewModel()
        .pendingEvents

    // Suspends for as long as the scope lives, since a state flow never completes.
    pendingEvents
        .asStateFlow()
        .collect(
            OpenFlowEmitter(
                callback,
                viewModel,
                url,
                state
            )
        )
}
