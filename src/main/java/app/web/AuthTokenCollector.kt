/*
 * Consumes one-shot token events: emit only forwards to handleToken, which stores the token
 * through the view model's auth repository, waits three seconds, then passes the parsed start URL
 * to the fragment's downloadFile.
 */
package app.web

import android.net.Uri
import my.beeline.hub.utils.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.ui.web.WebFragment
import my.beeline.hub.ui.web.WebViewModel

// Stores a new auth token, then loads the start URL again after a delay
internal class AuthTokenCollector(private val viewModel: WebViewModel, private val fragment: WebFragment) : FlowCollector<Event<String>> {
    override suspend fun emit(value: Event<String>) {
        return handleToken(value)
    }

    suspend fun handleToken(action: Event<String>) {
        // Null content means the event was already handled, so a repeated delivery stores nothing
        // and reloads nothing.
        val replacementToken: String = action.getContentIfNotHandled() ?: return
        viewModel.authRepository.setAuthToken(replacementToken)
        val owner: WebFragment = fragment
        delay(3000L)

        VJ.a_2.a.b("Update it")
        val parsedUri = android.net.Uri.parse(owner.getWebArgs().url)
        owner.downloadFile(parsedUri)
    }
}
