/*
 * Rebuilds a repeat payment from a saved favorite. It fetches the favorite's stored arguments and
 * the service for the given type, and drops LOADING results from both. It merges them with
 * RetryServiceCombiner and hands each RetryResult to RepeatPaymentCollector.
 */
package app.velvivia.mypayments

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

class RepeatPaymentJob(
    private val viewModel: MyPaymentsViewModel,
    private val favoriteArgumentsId: Long,
    private val serviceType: Long,
    private val recipient: String
) {

    suspend fun run() {
        val interactor = viewModel.preferencesStore

        val favoriteDataSource =
            interactor.repository.getFavoriteServiceArguments(favoriteArgumentsId).asFlow()

        // Loading states are skipped before the flows are combined
        val favoriteDataFlow = object : Flow<Resource<ResponseBody>> {
            override suspend fun collect(collector: FlowCollector<Resource<ResponseBody>>) {
                favoriteDataSource.collect(RetryFilterNotLoading(collector))
            }
        }

        // The service is looked up for the interactor's region and current phone number.
        // serviceType is narrowed from Long to Int before the call.
        val serviceFlow = RetryServiceFlow(
            interactor.repository.getServicesById(
                interactor.regionId,
                interactor.phoneNumberProvider.getPhoneNumber(),
                serviceType.toInt()
            ).asFlow()
        )

        // combine waits until both flows have emitted once, then recomputes on every later value
        // from either flow. So the collector may navigate, or report failure, more than once.
        combine(
            favoriteDataFlow,
            serviceFlow,
            RetryServiceCombiner(
                interactor,
                recipient
            )::combine
        ).collect(
            RepeatPaymentCollector(
                viewModel
            )
        )
    }
}
