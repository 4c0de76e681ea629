/*
 * Turns an observed grid-state value into a Boolean stream and calls a callback each time it
 * switches to true. In order, snapshotFlow observes the value, BooleanFlow maps it to value > 0,
 * distinctUntilChanged drops repeats, FilterEmitter drops false, and VisibilityEmitter invokes the
 * callback.
 */
package app.widget.render

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import identification.start.ActionDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.reflect.KFunction0

// Invokes the callback whenever the observed grid value is positive.
class RadioVisibilityCollector(
    val gridState: LazyGridState,
    val playStartedCb: KFunction0<Unit>,
) {
    /**
     * Returns only when the flow ends or its coroutine is cancelled.
     */
    suspend fun collect() {
        val isAtTop = snapshotFlow(
            ActionDispatcher(4, this.gridState)
        )
        // Example: the values 0, 3, 5, 0, 2 map to false, true, true, false, true.
        // distinctUntilChanged leaves false, true, false, true, so the callback runs twice.
        BooleanFlow(isAtTop).distinctUntilChanged()
            .collect(FilterEmitter(VisibilityEmitter(this.playStartedCb)))
    }

    class VisibilityEmitter(val callback: KFunction0<Unit>) : FlowCollector<Boolean> {
        override suspend fun emit(p1: Boolean) {
            this.callback.invoke()
        }
    }

    class BooleanFlow(val source: Flow<*>) : Flow<Boolean> {
        override suspend fun collect(p1: FlowCollector<Boolean>) {
            this.source.collect(FilteredMapEmitter(p1))
        }
    }

    class FilteredMapEmitter(val filteredEmitter: FlowCollector<Boolean>) : FlowCollector<Any?> {
        override suspend fun emit(p1: Any?) {
            // Every value must be a Number or the cast throws. Fractions are truncated, so 0.7
            // counts as not positive.
            this.filteredEmitter.emit((p1 as Number).toInt() > 0)
        }
    }
}
