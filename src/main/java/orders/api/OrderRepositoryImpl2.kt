/*
 * Maps order, time-slot, session and case responses from the remote API, plus orders held in the
 * local store, into the app's order models. Each suspend method makes one API call and converts
 * its response. The two non-suspend methods read only the store. The store also supplies the type
 * and message sent when a case is created.
 */
package orders.api

import app.syritro.CaseCreatedDetails
import app.syritro.FixOrderDateTimeModel
import app.syritro.OrderDateModel
import app.syritro.OrderDetails
import app.syritro.OrderRecord
import app.syritro.OrderTimeModel
import app.syritro.OrderVisitInfo
import app.syritro.OrderVisitWorker
import app.syritro.TimeSlotAssignResult
import app.order.items.PhoneType
import app.order.items.TrafficCompensationPhone
import my.beeline.android.syritro.features.orders.model.NoDateTimeSlotsAvailableException
import app.fixedorder.data.OrderApi
import storage.OrderDataStore
import app.timeslot.CaseCreationBody
import app.timeslot.OrderAssignTimeSlotBody
import app.timeslot.OrderTimeSlotsBody
import utils.dateToTime

class OrderRepositoryImpl2(
    private val api: OrderApi,
    private val store: OrderDataStore,
) : OrderRepository2 {

    /**
     * The contact number is the first non-null of phone, phone1 and phone2. Visit info and its
     * worker are mapped only when present.
     */
    override suspend fun fetchOrder(orderId: Int): OrderDetails {
        return api.getOrder(orderId).run {
            OrderDetails(
                status = status,
                description = description,
                flat = flat,
                orderId = id.toString(),
                createdAt = createdDate,
                updatedAt = updatedDate,
                statusDate = statusDate,
                topicId = topicId,
                adrPrimaryLine = fullAddress,
                contactNumber = phone ?: phone1 ?: phone2,
                firstName = firstname,
                lastName = lastname,
                workingRoleName = workingRoleName,
                visitInfo = visitInfo?.run {
                    // Inside run the arguments resolve against the visit info receiver first, and
                    // inside the inner run against the worker, so same-named properties of the
                    // outer response are shadowed.
                    OrderVisitInfo(
                        id,
                        statusId,
                        districtSlotId,
                        active,
                        dateKey,
                        dateTimeInfoSlot,
                        montageWorker?.run {
                            OrderVisitWorker(
                                login, firstName,
                                lastName, email, phone, workerNum, workerId
                            )
                        }
                    )
                },
                trafficCompensationPhonesList = trafficCompensation?.firstOrNull()
                    ?.phones
                    ?.map {
                        // Only the first compensation entry's phones are used. A null or empty soc
                        // gives WithoutSoc, the third argument is always false, and an empty
                        // result list is turned into null.
                        TrafficCompensationPhone(
                            phoneNumber = it.ctn,
                            phoneType = if (it.soc.isNullOrEmpty()) PhoneType.WithoutSoc else PhoneType.WithSoc,
                            false
                        )
                    }
                    ?.run { takeIf { isNotEmpty() } }
            )
        }
    }

    /**
     * Returns the orderId field of the session response, throwing NoSuchElementException when it
     * is null.
     */
    override suspend fun fetchSessionId(orderId: String): String {
        return api.getSession(orderId).orderId
            ?: throw NoSuchElementException()
    }

    /**
     * Sends the case id as a string along with the district id as the slot id, and copies id,
     * status and login into the result.
     */
    override suspend fun fetchOrderSummary(caseId: Int, districtId: Int): TimeSlotAssignResult {
        return api.assignTimeSlot(
            body = OrderAssignTimeSlotBody(orderId = caseId.toString(), districtSlotId = districtId)
        ).run {
            TimeSlotAssignResult(
                id = id,
                status = status,
                login = login
            )
        }
    }

    @Throws(NoDateTimeSlotsAvailableException::class)
    override suspend fun fetchTimeSlots(
        caseId: Int,
        initial: Boolean
    ): List<FixOrderDateTimeModel> {
        // The list is filled inside apply and returned as the result.
        return mutableListOf<FixOrderDateTimeModel>().apply {
            val response = api.getTimeSlots(
                body = OrderTimeSlotsBody(
                    orderId = caseId,
                    initial = initial
                )
            )

            // A value of 200 turns the dates into models, 400 throws
            // NoDateTimeSlotsAvailableException, and any other value throws
            // NoSuchElementException.
            when (response.a.d) {
                // If the body or its dates are null, an empty list is returned.
                200 -> response.b
                    ?.dates
                    ?.forEach {
                        add(
                            FixOrderDateTimeModel(
                                // Dash-separated date parts in reverse order, joined with dots
                                date = OrderDateModel(
                                    date = it.dateKey.split("-")
                                        .run { "${this[2]}.${this[1]}.${this[0]}" }
                                ),
                                times = it.slots.map {
                                    // A null slot time becomes an empty string.
                                    OrderTimeModel(
                                        id = it.id,
                                        time = it.timeSlot.time.orEmpty()
                                    )
                                }
                            )
                        )
                    }
                400 ->
                    throw NoDateTimeSlotsAvailableException()
                else ->
                    throw NoSuchElementException()
            }
        }
    }

    /**
     * Null store items give an empty list. A created date, when present, is converted with
     * dateToTime, and otherwise null is passed.
     */
    override fun getSavedOrders(): List<OrderRecord> {
        return store.items
            ?.map {
                OrderRecord.withCreatedDate(it, it.createdDate?.run { dateToTime(this) })
            }
            ?: emptyList()
    }

    /**
     * Takes the first stored item with a matching id and throws NoSuchElementException when none
     * matches or the store holds no items.
     */
    override fun getSavedOrder(orderId: Int): OrderDetails {
        val order = store.items
            ?.firstOrNull {
                it.idNumber == orderId
            }
            ?: throw NoSuchElementException()

        // Only status, id, created date and caseType3 are filled from the stored item, and the
        // other fields keep their defaults.
        return OrderDetails(
            status = order.condition,
            orderId = order.idNumber.toString(),
            createdAt = order.createdDate,
            caseType3 = order.caseType3
        )
    }

    /**
     * The case type and message come from the store's title and subtitle.
     */
    override suspend fun fetchCheckResult(orderId: String): CaseCreatedDetails {
        return api.createCase(
            orderId = orderId,
            body = CaseCreationBody(
                type = store.title,
                message = store.subtitle
            )
        ).run {
            // Null result and pending flags become false.
            CaseCreatedDetails(
                result = result ?: false,
                caseId = caseId,
                pending = pending ?: false
            )
        }
    }
}
