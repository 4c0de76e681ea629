/*
 * Holds a notification page's content: two titled paragraphs, an invoice list and telco actions,
 * each nullable.
 */
package my.beeline.hub.data.models.notification

import my.beeline.hub.coredata.models.TelcoAction

class NotificationPage(
  val firstTitle: String?,
  val firstParagraph: String?,
  val secondTitle: String?,
  val secondParagraph: String?,
  val invoiceList: InvoiceList?,
  val actions: List<TelcoAction>?,
)
