/*
 * A Flow view of a ServiceById source with LOADING results removed. Each collect starts a fresh
 * collection of the source through a RetryServiceFilterCollector.
 */
package app.velvivia.mypayments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.custom.Resource

class RetryServiceFlow(private val source: Flow<Resource<ServiceById>>) : Flow<Resource<ServiceById>> {

    override suspend fun collect(collector: FlowCollector<Resource<ServiceById>>) {
        source.collect(RetryServiceFilterCollector(collector))
    }
}
