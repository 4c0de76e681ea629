package app.web

import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.ui.web.WebFragment

// Coroutine from WebFragment.observeViewModel: handles each auth state of the view model
internal class ReloadOnStateSuspend(private val fragment: WebFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val frag = fragment
        // Each emitted auth state is passed to ReloadSuspend in order.
        val stateFlow = frag.getViewModel().authStateFlow
        val predicate = ReloadSuspend(frag)
        // Runs in the scope given to invoke, so collection stops when that scope is cancelled.
        D9.d_2.j(stateFlow, predicate)
    }
}
