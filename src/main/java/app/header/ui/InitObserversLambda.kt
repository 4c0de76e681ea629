/*
 * Suspend block that starts the failure-flow collection each time the fragment's view lifecycle
 * reaches RESUMED and cancels it when the view falls below that state.
 */
package app.header.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class InitObserversLambda(
    private val fragment: SimplyMainFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            ErrorFlowLambda(fragment),
        )
    }
}
