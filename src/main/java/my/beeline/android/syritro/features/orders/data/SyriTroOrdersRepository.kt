/*
 * Declares suspend operations for listing orders and reading their details, fetching and assigning
 * time slots, and creating cases and IMS orders, so each call must run inside a coroutine.
 */
package my.beeline.android.syritro.features.orders.data

import my.beeline.android.syritro.features.orders.model.SyriTroCaseCreatedDetails
import my.beeline.android.syritro.features.orders.model.SyriTroOrder
import my.beeline.android.syritro.features.orders.model.SyriTroOrderAssignTimeSlotResult
import my.beeline.android.syritro.features.orders.model.SyriTroOrderDateTimeModel
import my.beeline.android.syritro.features.orders.model.SyriTroOrderDetails
import my.beeline.android.syritro.features.orders.model.NoDateTimeSlotsAvailableException

interface SyriTroOrdersRepository {

    suspend fun getOrders(): List<SyriTroOrder>

    suspend fun getOrderDetails(orderId: Int): SyriTroOrderDetails

    /**
     * Callers of getTimeSlots should handle NoDateTimeSlotsAvailableException; the annotation
     * makes Java callers see it as a checked exception.
     */
    @Throws(NoDateTimeSlotsAvailableException::class)
    suspend fun getTimeSlots(orderId: Int, initial: Boolean): List<SyriTroOrderDateTimeModel>

    suspend fun assignTimeSlot(orderId: Int, districtSlotId: Int): SyriTroOrderAssignTimeSlotResult

    suspend fun createCase(login: String): SyriTroCaseCreatedDetails

    /**
     * A case's details come back as the same SyriTroOrderDetails type as an order's.
     */
    suspend fun getCaseDetails(caseId: Int): SyriTroOrderDetails

    suspend fun createImsOrder(login: String): String
}
