/*
 * Builds bill rows from an invoice list: one item row per invoice, in order, followed by a single
 * summary row. A null list or null invoices gives no item rows.
 */
package my.beeline.hub.data.converter

import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.b2b.notification.viewholders.BillItemViewHolder
import my.beeline.hub.ui.b2b.notification.viewholders.BillSummaryViewHolder
import my.beeline.hub.data.models.notification.InvoiceList

object InvoicesConverter {
    fun convert(invoiceList: InvoiceList?) = mutableListOf<DisplayItem>().apply {
        invoiceList?.invoices?.forEach { invoice ->
            val model = BillItemViewHolder.BillItemModel(invoice.text, invoice.value.amount ?: 0.0)
            add(model)
        }
        // The summary is added last and only when both the total and its amount are non-null.
        invoiceList?.total?.amount?.let { amount ->
            val billSummaryModel = BillSummaryViewHolder.BillSummaryModel(amount)
            add(billSummaryModel)
        }
    }
}
