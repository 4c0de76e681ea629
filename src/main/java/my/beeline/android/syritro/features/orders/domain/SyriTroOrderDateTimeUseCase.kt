/*
 * Loads the date and time slots on offer for an order by delegating to the repository.
 */
package my.beeline.android.syritro.features.orders.domain

import my.beeline.android.syritro.features.orders.data.SyriTroOrdersRepository
import my.beeline.android.syritro.features.orders.model.SyriTroOrderDateTimeModel
import my.beeline.android.syritro.features.orders.model.NoDateTimeSlotsAvailableException

class SyriTroOrderDateTimeUseCase(
    private val repository: SyriTroOrdersRepository
) {
    /**
     * The annotation only declares the exception for Java callers, since nothing here throws it;
     * it can come only from getTimeSlots, which also receives the initial flag untouched.
     */
    @Throws(NoDateTimeSlotsAvailableException::class)
    suspend fun getAvailableDateTimeSlots(orderId: Int, initial: Boolean): List<SyriTroOrderDateTimeModel> =
        repository.getTimeSlots(orderId, initial)
}
