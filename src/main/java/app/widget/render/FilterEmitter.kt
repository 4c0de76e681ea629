/*
 * Passes only true values on to the wrapped collector and drops every false one.
 */
package app.widget.render

import kotlinx.coroutines.flow.FlowCollector

class FilterEmitter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(p1: Boolean) {
        if (p1) {
            this.downstream.emit(p1)
        }
    }
}
