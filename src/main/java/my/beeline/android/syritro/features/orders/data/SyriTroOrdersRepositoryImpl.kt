/*
 * Serves order data from two sources: the orders cached in the shared SyriTroState and live calls
 * to SyriTroApi. getOrders and getCaseDetails read only state.orders. The other methods call the
 * API and map each response into the feature's models. createCase also reads the state's rawStatus
 * and message, so the state must hold them before it is called. When data is absent, the methods
 * throw NoSuchElementException rather than return null.
 */
package my.beeline.android.syritro.features.orders.data

import my.beeline.android.syritro.api.SyriTroApi
import my.beeline.android.syritro.api.model.SyriTroCaseCreationBody
import timeslot.SyriTroOrderAssignTimeSlotBody
import app.timeslot.OrderTimeSlotsBody as SyriTroOrderGetTimeSlotsBody
import my.beeline.android.syritro.data.SyriTroState
import my.beeline.android.syritro.features.orders.model.SyriTroCaseCreatedDetails
import my.beeline.android.syritro.features.orders.model.SyriTroOrder
import my.beeline.android.syritro.features.orders.model.SyriTroOrderAssignTimeSlotResult
import my.beeline.android.syritro.features.orders.model.SyriTroOrderDateModel
import my.beeline.android.syritro.features.orders.model.SyriTroOrderDateTimeModel
import my.beeline.android.syritro.features.orders.model.SyriTroOrderDetails
import my.beeline.android.syritro.features.orders.model.SyriTroOrderTimeModel
import my.beeline.android.syritro.features.orders.model.SyriTroOrderVisitInfo
import my.beeline.android.syritro.features.orders.model.SyriTroOrderVisitWorker
import my.beeline.android.syritro.features.orders.model.NoDateTimeSlotsAvailableException
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhone
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationType
import my.beeline.android.syritro.utils.convertDateTime
import my.beeline.android.syritro.utils.getDateFromTimeSlot

class SyriTroOrdersRepositoryImpl(private val state: SyriTroState, private val api: SyriTroApi) :
    SyriTroOrdersRepository {

    override suspend fun getOrders(): List<SyriTroOrder> {
        // A null orders list yields an empty list. Each order is copied with its createdDate run
        // through convertDateTime, a null date stays null, and the cached entries themselves are
        // left unmodified by copy.
        return state.orders?.map {
            it.copy(createdDate = it.createdDate?.let { createdDate -> convertDateTime(createdDate) })
        } ?: listOf()
    }

    override suspend fun assignTimeSlot(orderId: Int, districtSlotId: Int): SyriTroOrderAssignTimeSlotResult {
        // The order id is sent as a string while the slot id stays an Int, and the response fields
        // are passed straight into the result.
        val response = api.assignTimeSlot(SyriTroOrderAssignTimeSlotBody(orderId.toString(), districtSlotId))

        return SyriTroOrderAssignTimeSlotResult(
            id = response.id,
            status = response.status,
            login = response.login
        )
    }

    override suspend fun createCase(login: String): SyriTroCaseCreatedDetails {
        // The body takes the state's rawStatus and message as they are at call time.
        val response = api.createCase(login, SyriTroCaseCreationBody(this.state.rawStatus, this.state.message))
        // A null result or pending becomes false, while caseId is passed through unchanged.
        return SyriTroCaseCreatedDetails(
            result = response.result ?: false,
            caseId = response.caseId,
            pending = response.pending ?: false
        )
    }

    override suspend fun createImsOrder(login: String): String {
        val response = api.createImsOrder(login)
        // A response without orderId raises NoSuchElementException, so callers get either an id or
        // an exception.
        return response.orderId ?: throw NoSuchElementException()
    }

    override suspend fun getCaseDetails(caseId: Int): SyriTroOrderDetails {
        // Searches only the cached orders, never the API. The first order whose idNumber matches
        // wins, and a null list or no match throws NoSuchElementException.
        return state.orders?.firstOrNull { it.idNumber == caseId }
            ?.let {
                // Address and contact number are left null and isCase is true, marking details
                // built from a cached case rather than from the IMS details call.
                SyriTroOrderDetails(
                    status = it.condition,
                    orderId = it.idNumber.toString(),
                    createdAt = it.createdDate,
                    caseType3 = it.caseType3,
                    adrPrimaryLine = null,
                    contactNumber = null,
                    isCase = true
                )
            }
            ?: throw NoSuchElementException()
    }

    override suspend fun getOrderDetails(orderId: Int): SyriTroOrderDetails {
        val response = api.getImsDetails(orderId)
        // Only the first compensation entry's phones are used. A phone whose soc is null or empty
        // is Selectable, otherwise Received. An empty result becomes null through takeIf, so the
        // field is either null or non-empty.
        val trafficCompensationPhones = response.trafficCompensation?.firstOrNull()?.phones?.map {
            TrafficCompensationPhone(it.ctn, if (it.soc.isNullOrEmpty()) TrafficCompensationType.Selectable else TrafficCompensationType.Received)
        }?.takeIf { it.isNotEmpty() }
        // contactNumber takes the first non-null of phone, phone1 and phone2, so a null phone with
        // phone1 set gives phone1. visitInfo and montageWorker objects are created even when the
        // response has no visitInfo, and then every field in them is null.
        return SyriTroOrderDetails(
            status = response.status,
            description = response.description,
            flat = response.flat,
            orderId = response.id.toString(),
            createdAt = response.createdDate,
            updatedAt = response.updatedDate,
            statusDate = response.statusDate,
            topicId = response.topicId,
            adrPrimaryLine = response.fullAddress,
            contactNumber = response.phone ?: response.phone1 ?: response.phone2,
            firstName = response.firstname,
            lastName = response.lastname,
            workingRoleName = response.workingRoleName,
            visitInfo = SyriTroOrderVisitInfo(
                id = response.visitInfo?.id,
                statusId = response.visitInfo?.statusId,
                districtSlotId = response.visitInfo?.districtSlotId,
                active = response.visitInfo?.active,
                dateKey = response.visitInfo?.dateKey,
                dateTimeInfoSlot = response.visitInfo?.dateTimeInfoSlot,
                montageWorker = SyriTroOrderVisitWorker(
                    login = response.visitInfo?.montageWorker?.login,
                    firstName = response.visitInfo?.montageWorker?.firstName,
                    lastName = response.visitInfo?.montageWorker?.lastName,
                    email = response.visitInfo?.montageWorker?.email,
                    phone = response.visitInfo?.montageWorker?.phone,
                    workerNum = response.visitInfo?.montageWorker?.workerNum,
                    workerId = response.visitInfo?.montageWorker?.workerId
                )
            ),
            trafficCompensationPhonesList = trafficCompensationPhones
        )
    }

    override suspend fun getTimeSlots(orderId: Int, initial: Boolean): List<SyriTroOrderDateTimeModel> {
        val dateTimeList = mutableListOf<SyriTroOrderDateTimeModel>()
        val response = api.getTimeSlots(SyriTroOrderGetTimeSlotsBody(orderId, initial))
        // The status code decides the outcome before the body is read. A 400 means no slots are
        // available, and any code other than 200 or 400 throws NoSuchElementException.
        when (response.code()) {
            200 -> {
                // A 200 response whose body or dates are null returns an empty list instead of
                // throwing.
                response.body()?.dates?.forEach { date ->
                    val dateModel =
                        SyriTroOrderDateModel(getDateFromTimeSlot(date.date_key))
                    // Dates and their slots keep the order of the response, and a slot whose
                    // time_slot name is null gets an empty label.
                    val timeList = date.slots.map { timeSlot ->
                        SyriTroOrderTimeModel(
                            id = timeSlot.id,
                            timeSlot = (timeSlot.time_slot.name ?: "")
                        )
                    }

                    dateTimeList.add(SyriTroOrderDateTimeModel(dateModel, timeList))
                }
            }

            400 -> {
                throw NoDateTimeSlotsAvailableException()
            }

            else -> {
                throw NoSuchElementException()
            }
        }

        return dateTimeList
    }
}
