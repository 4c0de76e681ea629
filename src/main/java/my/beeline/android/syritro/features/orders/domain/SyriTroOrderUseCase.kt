/*
 * Fetches details for one order or one case by numeric id from the orders repository.
 */
package my.beeline.android.syritro.features.orders.domain

import my.beeline.android.syritro.features.orders.data.SyriTroOrdersRepository
import my.beeline.android.syritro.features.orders.model.SyriTroOrderDetails

class SyriTroOrderUseCase(
    private val ordersRepository: SyriTroOrdersRepository
) {

    suspend fun getOrderDetails(orderId: Int): SyriTroOrderDetails = ordersRepository.getOrderDetails(orderId)

    /**
     * A case lookup returns the same SyriTroOrderDetails type as an order lookup, so callers can
     * handle both alike.
     */
    suspend fun getCaseDetails(caseId: Int): SyriTroOrderDetails = ordersRepository.getCaseDetails(caseId)

}
