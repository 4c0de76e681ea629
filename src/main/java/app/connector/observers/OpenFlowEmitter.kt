/*
 * Turns each pass result from the open collect job into a web effect for the callback. Idle
 * becomes an initial creation state, and an error becomes a creation failure carrying its message.
 * A completed result becomes a created state whose content shows the open web page.
 */
package app.connector.observers

import app.auth.viewmodel.PassResult
import app.callbacks6.CaseDispatchFunction
import auth.state.AuthEffect
import auth.state.CreationState
import webview2.WebViewNavigationHandler
import kotlinx.coroutines.flow.FlowCollector

class OpenFlowEmitter(
    private val callback: CaseDispatchFunction,
    private val viewModel: ForteId,
    private val url: String,
    private val state: WebViewNavigationHandler
) : FlowCollector<PassResult> {

    override suspend fun emit(value: PassResult) {
        when (value) {
            is PassResult.Idle -> {
                val idleState = CreationState.Initial
                callback(AuthEffect.Web(idleState))
            }

            is PassResult.Complete -> {
                // The content object is built once per completed result, and the lambda below only
                // invokes it, so repeated renders share this instance.
                val webContent = OpenWebContent(viewModel, value, url, state)
                val webState = CreationState.Created(
                    content = {
                        webContent()
                    }
                )
                callback(AuthEffect.Web(webState))
            }

            is PassResult.OnError -> {
                val state = CreationState.CreationFailure(value.error)
                callback(AuthEffect.Web(state))
            }
        }
    }
}
