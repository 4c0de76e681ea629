/*
 * Reacts to each auth UI state. A client check is reported as a loading authorize effect, and a
 * retry restarts authorization with its effects forwarded to the callback. A token is checked, and
 * only an Idle result resets the web view model and starts collecting pending events again. Other
 * states are ignored.
 */
package app.connector.observers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks6.CaseDispatchFunction
import app.auth.viewmodel.AuthUiState
import auth.state.AuthEffect
import auth.state.ClientCheckState
import webview2.WebViewNavigationHandler
import kotlinx.coroutines.flow.FlowCollector

class StateFlowEmitter(
    private val callback: CaseDispatchFunction,
    private val viewModel: ForteId,
    private val url: String,
    private val state: WebViewNavigationHandler
) : FlowCollector<AuthUiState> {
    override suspend fun emit(value: AuthUiState) {
        if (value is AuthUiState.ClientCheck) {
            val checkState = ClientCheckState.Loading(checking = value.isCheckClient)
            callback(AuthEffect.Authorize(checkState))
        } else if (value is AuthUiState.Retry) {
            viewModel.authorize({ callback(AuthEffect.Authorize(it)) }, viewModel.uriHandler)
        } else if (value is AuthUiState.Token) {
            val clientState = viewModel.getAuthState(value.token,
                viewModel.uriHandler, {})

            // Only an accepted token reopens the web flow
            if (clientState != ClientCheckState.Idle) {
                return
            }

            val webViewModel = viewModel.getForteIdViewModel()
            webViewModel.reset()

            // The new scope has no parent job, so this collection keeps running after the current
            // collector is cancelled.
            CoroutineScope(Dispatchers.Main).launch {
                openNestedCollectJob(viewModel, callback, url, state)
            }
        }
    }
}
