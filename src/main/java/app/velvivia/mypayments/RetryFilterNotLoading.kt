/*
 * Wraps a collector so that only Resources whose status is not LOADING reach it. SUCCESS and ERROR
 * values are forwarded unchanged and in order.
 */
package app.velvivia.mypayments

import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status

internal class RetryFilterNotLoading<T>(private val downstream: FlowCollector<Resource<T>>) :
    FlowCollector<Resource<T>> {

    override suspend fun emit(value: Resource<T>) {
        if (value.status != Status.LOADING) {
            downstream.emit(value)
        }
    }
}
