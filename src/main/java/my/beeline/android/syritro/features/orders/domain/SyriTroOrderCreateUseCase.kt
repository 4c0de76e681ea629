/*
 * Passes order-creation requests straight to the orders repository and returns its results
 * unchanged. It covers creating an IMS order or a case for a login, and assigning a district time
 * slot to an order.
 */
package my.beeline.android.syritro.features.orders.domain

import my.beeline.android.syritro.features.orders.data.SyriTroOrdersRepository
import my.beeline.android.syritro.features.orders.model.SyriTroCaseCreatedDetails
import my.beeline.android.syritro.features.orders.model.SyriTroOrderAssignTimeSlotResult

class SyriTroOrderCreateUseCase(
    private val repository: SyriTroOrdersRepository
) {
    suspend fun createImsOrder(login: String): String = repository.createImsOrder(login)

    suspend fun createCase(login: String): SyriTroCaseCreatedDetails = repository.createCase(login)

    /**
     * Both ids are plain integers passed through as given, and any failure from the repository
     * reaches the caller unchanged.
     */
    suspend fun assignTimeSlot(orderId: Int, districtSlotId: Int): SyriTroOrderAssignTimeSlotResult =
        repository.assignTimeSlot(orderId, districtSlotId)
}
