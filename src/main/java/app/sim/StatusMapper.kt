/*
 * Turns a status response for a phone number into a ProblemType and fills the shared ResultState
 * with its title, message, balance, order list and traffic compensation phones, overwriting what a
 * previous call left there. The returned type is the same value stored in statusState.status.
 * sendRequest sends the chosen phones back through the same api.
 */
package app.sim

import syritro.ProblemType

import app.syritro.FixOrderState
import app.syritro.OrderRecord

import app.order.items.PhoneType
import app.order.items.TrafficCompensationPhone

import app.statusapi.StatusApi

import app.timeslot.TrafficCompensationBody

import status2.ResultState

class StatusMapper(
    val api: StatusApi,
    val statusState: ResultState
) : HandlerEntry {

    override suspend fun fetchStatus(phoneNumber: String): ProblemType {
        val response = api.getStatus(phoneNumber)
        // Several server codes fold into one type. Any status not listed gives UNKNOWN, while
        // title still keeps the raw text.
        val problemType = when (response.status) {
            "ACTIVE_CASES", "CASE_EXISTS" -> ProblemType.ACTIVE_CASES
            "ROUTER_PROBLEM", "ROUTER_ERROR" -> ProblemType.ROUTER_ERROR
            "MASS_PROBLEM", "TKD_PROBLEM", "TKD_ERROR", "GLOBAL_PROBLEM" -> ProblemType.MASS_PROBLEM
            "ACTIVE_IMS", "IMS_EXISTS" -> {
                // An IMS order with topic 1 counts as a mass problem.
                if (response.imsList?.any { it.topicId == 1 } == true) ProblemType.MASS_PROBLEM else ProblemType.ACTIVE_IMS
            }

            "FULLSCAN_PROBLEM" -> ProblemType.FULL_SCAN_PROBLEM
            "CABLE_PROBLEM" -> ProblemType.CABLE_PROBLEM
            "SESSION_PROBLEM" -> ProblemType.SESSION_PROBLEM
            "NEGATIVE_BALANCE" -> ProblemType.NEGATIVE_BALANCE
            "LOGIN_BLOCKED" -> ProblemType.LOGIN_BLOCKED
            else -> ProblemType.UNKNOWN
        }
        statusState.status = problemType
        statusState.title = response.status
        statusState.subtitle = response.message
        statusState.amount = response.replenishmentBalance
        

        // The list keeps a fixed order: IMS orders first, marked Loaded, then response.orders as
        // received, then cases, marked Loading.
        val items = mutableListOf<OrderRecord>()
        
        val imsOrders = response.imsList?.map { order ->
            OrderRecord(
                orderId = order.orderId,
                title = order.topicDescription,

                type0 = null,
                createdAt = order.createdAt,
                status = order.status,
                topicId = order.topicId,
                viewState = FixOrderState.Loaded
            )
        } ?: emptyList()
        items.addAll(imsOrders)
        
        val orders = response.orders ?: emptyList()
        items.addAll(orders)
        
        val cases = response.caseList?.map { caseItem ->
            OrderRecord(
                orderId = caseItem.idNumber?.toIntOrNull() ?: 0,
                title = caseItem.caseType0,
                type0 = caseItem.caseType3,
                createdAt = caseItem.createdDate,
                status = caseItem.condition,
                topicId = null,
                viewState = FixOrderState.Loading
            )
        } ?: emptyList()
        items.addAll(cases)
        
        statusState.entries = items
        statusState.code = response.phone
        statusState.reference = response.address
        // Only phones of the first traffic compensation entry are used. A non-empty soc makes a
        // phone Named, and every phone starts outside the block list. An empty result is stored as
        // null, the same as a missing list.
        statusState.items =
            response.trafficCompensation?.firstOrNull()?.phones?.let { phones ->
                val trafficPhones = ArrayList<TrafficCompensationPhone>()
                for (phone in phones) {
                    trafficPhones.add(
                        TrafficCompensationPhone(
                            label = phone.ctn,
                            phoneType = if (!phone.soc.isNullOrEmpty()) PhoneType.Named else PhoneType.Unnamed,
                            isInBlockList = false
                        )
                    )
                }
                if (trafficPhones.isEmpty()) null else trafficPhones
            }
        return problemType
    }

    override suspend fun sendRequest(phones: ArrayList<TrafficCompensationPhone>?): Any {
        // A null list is sent as an empty body rather than skipped.
        val requestBody = TrafficCompensationBody(phones ?: emptyList())
        return api.submit(requestBody)
    }
}
