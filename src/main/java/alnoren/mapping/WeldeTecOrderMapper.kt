/*
 * Converts a SupportOrder response into a WeldeTecOrder domain object, turning missing text fields
 * into empty strings. The creation timestamp is parsed strictly and reformatted as time, a pipe,
 * then day.month.year, and a parse failure yields an empty string rather than an error. The status
 * key is the one field that must match a known value, otherwise the whole mapping throws.
 */
package alnoren.mapping

import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderCategory
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderTopic
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import support.SupportOrder

object WeldeTecOrderMapper {
  private const val COMPLETED_LITERAL: String = "COMPLETED"

  private const val IN_PROGRESS_LITERAL: String = "IN_PROGRESS"

  private const val CANCELLED_LITERAL: String = "CANCELLED"

  fun mapToWeldeTecOrder(response: SupportOrder): WeldeTecOrder {
    val id: String = response.orderId.orEmpty()
    // The 'Z' in the input pattern is a quoted literal, so parsing and formatting both use the
    // device's default time zone and the clock time passes through unchanged; a null created
    // value, or any exception while parsing, gives an empty string.
    val createDate: String = response.created?.let { date: String ->
        try {
          val inputFormat = SimpleDateFormat(DatePattern.YYYY_MM_DD_BY_DASH_T_HH_MM_SS_BY_COLON_MS_BY_DOT.value,
              Locale.ROOT)
          // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
          // into the next year.
          inputFormat.isLenient = false
          val parsedDate: Date? = inputFormat.parse(date)
          val outputFormat = SimpleDateFormat(DatePattern.HH_MM_DD_MM_YYYY_BY_LITERAL_PIPE.value, Locale.ROOT)
          outputFormat.format(parsedDate)
        } catch (e: Exception) {
          ""
        }
    }.orEmpty()
    val endDate: String = response.closeDate.orEmpty()
    // Only these three exact uppercase keys are accepted; a null or any other key throws
    // IllegalArgumentException.
    val orderStatus: WeldeTecOrder.OrderStatus = when (response.statusKey) {
      COMPLETED_LITERAL -> WeldeTecOrder.OrderStatus.COMPLETED
      IN_PROGRESS_LITERAL -> WeldeTecOrder.OrderStatus.IN_PROGRESS
      CANCELLED_LITERAL -> WeldeTecOrder.OrderStatus.CANCELLED
      else -> throw IllegalArgumentException("Unknown status: ${response.statusKey}")
    }
    val status: String = response.status.orEmpty()
    val topic: WeldeTecOrderTopic = WeldeTecOrderTopic(key = response.topicKey.orEmpty(), name = response.topic
        .orEmpty())
    val category: WeldeTecOrderCategory = WeldeTecOrderCategory(key = response.categoryKey.orEmpty(), name
        = response.category.orEmpty())
    val weldeTecAccount: String = response.fttbLogin.orEmpty()
    return WeldeTecOrder(id = id, createDate = createDate, endDate = endDate, statusKey = orderStatus, status =
        status, topic = topic, category = category, weldeTecAccount = weldeTecAccount)
  }
}
