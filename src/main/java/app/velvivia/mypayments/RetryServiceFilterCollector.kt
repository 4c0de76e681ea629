/*
 * Forwards Resource<ServiceById> values to the wrapped collector unless their status is LOADING.
 * It acts like RetryFilterNotLoading fixed to ServiceById and serves RetryServiceFlow.
 */
package app.velvivia.mypayments

import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status

internal class RetryServiceFilterCollector(private val downstream: FlowCollector<Resource<ServiceById>>) :
    FlowCollector<Resource<ServiceById>> {

    override suspend fun emit(value: Resource<ServiceById>) {
        if (value.status != Status.LOADING) {
            downstream.emit(value)
        }
    }
}
