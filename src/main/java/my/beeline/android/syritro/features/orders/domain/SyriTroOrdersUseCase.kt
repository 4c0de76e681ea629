/*
 * Loads the full order list from the repository and returns it as is, without filtering or
 * sorting.
 */
package my.beeline.android.syritro.features.orders.domain

import my.beeline.android.syritro.features.orders.data.SyriTroOrdersRepository
import my.beeline.android.syritro.features.orders.model.SyriTroOrder

class SyriTroOrdersUseCase(
    private val repository: SyriTroOrdersRepository
) {
    suspend fun getOrders(): List<SyriTroOrder> = repository.getOrders()

}
