package app.ui.help2

import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.ui.auth.forgotPassword.router.RouterConfigurationViewModel

// Polls the router status each time the running-state channel delivers an element.
internal fun RouterConfigurationViewModel.handleRunningState(): suspend CoroutineScope.() -> Unit = {
    for (signal in pollTicker) {
        // One poll runs per element received, and the loop ends only when the channel is closed.
        pollRouterStatus()
    }
}
