package app.web

import my.beeline.hub.ui.web.WebFragment
import my.beeline.hub.ui.web.WebViewModel

// Coroutine from WebFragment.observeViewModel: opens the URIs sent by the view model
internal class OpenExternalSuspend(private val viewModel: WebViewModel, private val fragment: WebFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        // Each URI is handled in emission order; the next waits until the previous is opened.
        val flowCollector = viewModel.navigationFlow
        flowCollector.collect(OpenExternalCollector(fragment))
    }
}
