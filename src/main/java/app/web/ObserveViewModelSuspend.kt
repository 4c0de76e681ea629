package app.web

import my.beeline.hub.ui.web.WebFragment
import my.beeline.hub.ui.web.WebViewModel

// Coroutine from WebFragment.observeViewModel: reloads the page on each view model event
internal class ObserveViewModelSuspend(private val viewModel: WebViewModel, private val fragment: WebFragment) : suspend () -> Unit {
    /**
     * Suspends for as long as the flow stays active; each emitted Unit triggers one reload.
     */
    override suspend fun invoke() {
        viewModel.asyncResultFlow.collect(UriCollector(fragment))
    }
}
