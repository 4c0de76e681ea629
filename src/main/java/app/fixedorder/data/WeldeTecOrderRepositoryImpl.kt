package app.fixedorder.data

import app.money.ApiResult
import app.money.Failure2
import app.money.Failure
import app.money.Success
import app.order.WeldeTecOrderDetails

class WeldeTecOrderRepositoryImpl(
    private val api: OrderApi,
    private val mapper: OrderStatusMapper
) {

    suspend fun getOrderDetails(orderId: Int): ApiResult<WeldeTecOrderDetails> {
        return when (val result = api.getOrderDetails(orderId)) {
            is Failure -> Failure(result.code, result.message)

            is Failure2 -> Failure2(result.error)

            is Success -> Success(result.value.toDomain())
            else -> Failure2(IllegalStateException("Unknown result: $result"))
        }
    }

    suspend fun closeOrder(orderId: Int): ApiResult<Boolean> {
        // Success carries true only for a status of "success" in any letter case, so "SUCCESS"
        // gives true and "ok" gives false.
        return when (val result = api.closeOrder(orderId)) {
            is Failure -> Failure(result.code, result.message)

            is Failure2 -> Failure2(result.error)

            is Success -> Success(result.value.status.equals("success", ignoreCase = true))
            else -> Failure2(IllegalStateException("Unknown result: $result"))
        }
    }

    /**
     * Конвертирует DTO в domain model
     */
    private fun WeldeTecOrderDetailsDto.toDomain(): WeldeTecOrderDetails {
        // A missing status key arrives as null and falls to the else branch, so it throws just
        // like an unknown string.
        val orderStatus: WeldeTecOrderDetails.OrderStatus = when (orderStatusKey) {
            "IN_PROGRESS" -> WeldeTecOrderDetails.OrderStatus.IN_PROGRESS

            "COMPLETED" -> WeldeTecOrderDetails.OrderStatus.COMPLETED

            "CANCELLED" -> WeldeTecOrderDetails.OrderStatus.CANCELLED

            else -> {
                throw IllegalArgumentException("Unknown status: $orderStatusKey")
            }
        }

        val visitInfo = this.visit

        val condition = this.orderCondition

        // visitTime must be a date and a slot separated by one space, such as a yyyy-MM-dd date
        // then "09:00-13:00". A missing visit splits "" into one part and yields empty strings,
        // and the catch keeps formatting errors from failing the whole mapping.
        val (visitDate, visitTimeSlot) = try {
            val visitTime = visitInfo?.visitTime ?: ""

            val parts = visitTime.split(" ")

            if (parts.size == 2) {
                mapper.source.formatDateAndSlot(parts[0], parts[1])
            } else {
                "" to ""
            }
        } catch (e: Exception) {
            "" to ""
        }

        val firstName = visitInfo?.firstName ?: ""
        val phone = visitInfo?.phone ?: ""

        // A null condition, from a missing key or an unknown JSON value, also throws.
        val visitStatus: WeldeTecOrderDetails.VisitInfo.VisitStatus = when (condition) {
            WeldeTecOrderDetailsDto.OrderCondition.NEW -> WeldeTecOrderDetails.VisitInfo.VisitStatus.NEW

            WeldeTecOrderDetailsDto.OrderCondition.IN_PROGRESS -> WeldeTecOrderDetails.VisitInfo.VisitStatus.IN_PROGRESS

            WeldeTecOrderDetailsDto.OrderCondition.FINAL -> WeldeTecOrderDetails.VisitInfo.VisitStatus.FINAL

            WeldeTecOrderDetailsDto.OrderCondition.CLOSED -> WeldeTecOrderDetails.VisitInfo.VisitStatus.CLOSED

            else -> throw IllegalArgumentException("Unknown condition: $condition")
        }

        // Missing id, type, creation date and time, and canClose become 0, empty strings and false
        // rather than failing.
        return WeldeTecOrderDetails(
            id = orderId ?: 0,
            type = orderType ?: "",
            createdDate = orderCreatedDate ?: "",
            createdTime = orderCreatedTime ?: "",
            status = orderStatus,
            visit = WeldeTecOrderDetails.VisitInfo(
                firstName = firstName,
                phone = phone,
                visitDay = visitDate,
                visitSlot = visitTimeSlot,
                status = visitStatus
            ),
            canClose = canClose ?: false
        )
    }
}
