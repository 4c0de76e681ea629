/*
 * Wraps an upstream flow so that each upstream item only serves as a trigger. The item's value is
 * discarded, and the downstream collector receives the result of running transform through
 * performSuspending on the database.
 */
package app.coroutines

import androidx.work.impl.WorkDatabase_Impl
import app.callbacks.ViewActionCallback
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import veldetia.FlowCollector2

internal class MappedFlow(
    private val upstream: Flow<Any>,
    private val database: WorkDatabase_Impl,
    private val transform: ViewActionCallback
) :
    Flow<Any> {

    // Every upstream emission is replaced by a fresh result read from the database.
    override suspend fun collect(collector: FlowCollector2<Any>) {
        upstream.collect(MappedFlowCollector(collector, database, transform))
    }

    class MappedFlowCollector(
        private val downstream: FlowCollector2<Any>,
        private val database: WorkDatabase_Impl,
        private val transform: ViewActionCallback
    ) : FlowCollector2<Any> {
        override suspend fun emit(value: Any) {
            // Emissions are sequential suspend calls, so each upstream item causes exactly one
            // database call, in upstream order, before the next item is accepted.
            downstream.emit(performSuspending(database, true, false, transform))
        }
    }
}
