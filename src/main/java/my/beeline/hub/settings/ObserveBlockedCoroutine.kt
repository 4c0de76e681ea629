package my.beeline.hub.settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Disables the application page's root view while the shared view model blocks the UI. The continuation is R8's. */
class ObserveBlockedCoroutine(
    private val fragment: SettingsApplicationFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.blockedUiFlow.collect { blocked ->
            fragment.binding.root.isEnabled = !blocked
        }
    }
}
