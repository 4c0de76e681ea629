package my.beeline.hub.data.models.notification

import my.beeline.hub.data.models.dashboard.Value2

/**
 * One unpaid invoice: its label and its amount.
 */
class UnpaidInvoiceItem(
  val text: String,
  val value: Value2,
)
