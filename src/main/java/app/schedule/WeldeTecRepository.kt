/*
 * Adapts the API to the repository contract: each call forwards to the API and maps a Success
 * payload into domain values. Either failure kind is rebuilt under the new result type. Slot dates
 * become items whose title and day label come from formatters reached through the mapper
 * dependency.
 */
package app.schedule

import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.order.WeldeTecOrderVisitDateItem
import deeplink.logoutalert.data.WeldeTecRepositoryContract
import java.util.Calendar
import java.util.Date
import java.util.Locale
import my.beeline.hub.R

/** Реализация репозитория для Fixed Internet API. */
class WeldeTecRepository(
    private val api: WeldeTecApi,
    private val mapper: WeldeTecVisitDependencies
) : WeldeTecRepositoryContract {
    /**
     * orderId.toInt() throws NumberFormatException for a non-numeric id such as "A12", before any
     * request is made.
     */
    override suspend fun assignTimeSlot(orderId: String, slotId: Int): ApiResult<Boolean> {
        val res = api.assignSlot(
            orderId = orderId.toInt(),
            slotId = slotId,
        )
        // Failures are copied into new instances because the type parameter changes from the DTO
        // to Boolean. A Success maps to true only when status is exactly "success", so "SUCCESS"
        // gives false.
        return when (res) {
            is Success -> Success(res.value.status == "success")
            is Failure -> Failure(res.code, res.message)
            is Failure2 -> Failure2(res.error)
            // ApiResult is an open interface; no other result shape exists.
            else -> throw IllegalStateException("Unexpected result: $res")
        }
    }
    override suspend fun getTimeSlots(orderId: Int): ApiResult<List<WeldeTecOrderVisitDateItem>> =
        when (val res = api.findSlot(orderId)) {
            is Success  -> Success(
                res.value.dates.map { date ->
                    val formatter = mapper.api
                    // Gson can leave a field declared non-null as null when its key is missing
                    // from the JSON, so the key is checked before formatting; without a key the
                    // title stays empty.
                    val nullableKey: String? = date.dateKey
                    var title = ""
                    val parser = formatter.isoDateFormat
                    if (nullableKey != null) {
                        // A null parse result falls back to the current moment instead of failing.
                        val parsed = parser.parse(nullableKey) ?: Date()
                        // Заглавная первая буква, без точек
                        title = formatter.shortDateFormat.format(parsed)
                            .replaceFirstChar { it.uppercase() }
                            .replace(".", "")
                    }
                    val parsedDate = parser.parse(date.dateKey) ?: Date()
                    // A date counts as today when its year and day of year match now in the
                    // default time zone, so any hour of the current date matches.
                    val today = Calendar.getInstance()
                    val calendar = Calendar.getInstance()
                    calendar.time = parsedDate
                    // Для сегодняшней даты — строка из ресурсов, иначе форматированная дата
                    val dayLabel = if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                        today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
                    ) {
                        // It yields the label shown for today's date.
                        formatter.resources.getString(R.string.today)
                    } else {
                        // Locale.ROOT makes the uppercasing independent of the device locale.
                        formatter.weekdayFormat.format(parsedDate).uppercase(Locale.ROOT)
                    }
                    // Each slot keeps its own id plus the inner slot_id and name; the slot's
                    // date_key and the inner id are dropped.
                    WeldeTecOrderVisitDateItem(
                        date.dateKey,
                        title,
                        dayLabel,
                        date.slots.map { slot ->
                            WeldeTecOrderVisitDateItem.TimeSlot(
                                slot.id,
                                slot.timeSlot.slotId,
                                slot.timeSlot.name
                            )
                        }
                    )
                }
            )
            is Failure  -> Failure(res.code, res.message)
            is Failure2 -> Failure2(res.error)
            // ApiResult is an open interface; no other result shape exists.
            else -> throw IllegalStateException("Unexpected result: $res")
        }
}
