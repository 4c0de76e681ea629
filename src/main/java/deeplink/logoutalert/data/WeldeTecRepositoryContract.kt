package deeplink.logoutalert.data

import app.money.ApiResult
import app.order.WeldeTecOrderVisitDateItem

/**
 * The fixed-line visit schedule: the free visit dates with their slots for an order, and booking
 * one slot. [app.schedule.WeldeTecRepository] implements it over the schedule API; the two result
 * mappers of this package read it.
 */
interface WeldeTecRepositoryContract {
    suspend fun assignTimeSlot(orderId: String, slotId: Int): ApiResult<Boolean>

    suspend fun getTimeSlots(orderId: Int): ApiResult<List<WeldeTecOrderVisitDateItem>>
}
