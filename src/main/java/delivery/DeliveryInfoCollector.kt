/*
 * Forwards each emitted delivery info, unchanged, to the component's onDeliveryInfo callback.
 */
package delivery

import kotlinx.coroutines.flow.FlowCollector
import my.beeline.selfservice.data.DeliveryInfo

internal class DeliveryInfoCollector(
    private val component: DeliveryComponentImpl,
) : FlowCollector<DeliveryInfo> {
    override suspend fun emit(value: DeliveryInfo) {
        component.onDeliveryInfo(value)
    }
}
