package delivery

import kotlinx.coroutines.CoroutineScope

/**
 * Forwards every DeliveryInfo the view model emits to the component's onDeliveryInfo callback.
 */
internal class DeliveryInfoCollectJob(
    private val component: DeliveryComponentImpl,
) {
    // The shared flow never completes, so this suspends until cancelled.
    suspend fun run(scope: CoroutineScope) {
        component.deliveryInfoFlow.collect(
            collector = DeliveryInfoCollector(component)
        )
    }
}
