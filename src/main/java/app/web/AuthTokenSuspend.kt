package app.web

import my.beeline.hub.ui.web.WebFragment
import my.beeline.hub.ui.web.WebViewModel

// Coroutine from WebFragment.observeViewModel: applies auth tokens sent by the view model
internal class AuthTokenSuspend(private val viewModel: WebViewModel, private val fragment: WebFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        // Events are handled one at a time, so the three-second wait delays the next token too.
        val collector = AuthTokenCollector(viewModel, fragment)
        viewModel.asyncChannel.flow.collect(collector)
    }
}
