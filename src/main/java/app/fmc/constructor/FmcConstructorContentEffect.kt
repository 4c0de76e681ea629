/*
 * Launches a coroutine that reads the expanded flag and calls K_2.f on the list state with 1 or 2
 * accordingly.
 */
package app.fmc.constructor

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n0.K_2

internal class FmcConstructorContentEffect(
    private val scope: CoroutineScope,
    private val expandedState: State<Boolean>,
    private val listState: K_2,
) {
    // Scrolls the list to item 1 when expanded, otherwise to item 2
    fun start() {
        // Each start call launches a separate coroutine in the given scope, and earlier ones are
        // not cancelled.
        scope.launch {
            if (expandedState.value) {
                K_2.f(listState, 1)
            } else {
                K_2.f(listState, 2)
            }
        }
    }
}
