package app.showcase.ui2

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class FilterCollector<T>(private val  downstream: FlowCollector<Boolean>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
                // The cast throws if the upstream emits something other than a Boolean.
                if (value as Boolean) {
                        downstream.emit(true)
                }
        }
}
