/*
 * Groups unpaid invoices with their optional total; either may be null.
 */
package my.beeline.hub.data.models.notification

import my.beeline.hub.data.models.dashboard.Value2

class InvoiceList(
  val total: Value2?,
  val invoices: List<UnpaidInvoiceItem>?,
)
