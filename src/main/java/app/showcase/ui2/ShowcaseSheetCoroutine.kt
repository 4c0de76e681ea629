/*
 * Mirrors the modal sheet's visibility into visibleState: snapshotFlow turns reads of isVisible
 * into a flow, and each distinct value is written through.
 */
package app.showcase.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class ShowcaseSheetCoroutine(
    val source: ModalBottomSheetState,
    val visibleState: MutableState<Boolean>
) {

    /**
     * snapshotFlow never completes on its own, so this suspends until its coroutine is cancelled.
     */
    suspend fun invoke() {
        snapshotFlow { source.isVisible }
            .distinctUntilChanged()
            .collect(VisibilityCollector(visibleState))
    }

    class VisibilityCollector(
        val visibleState: MutableState<Boolean>
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            visibleState.value = value
        }
    }
}
