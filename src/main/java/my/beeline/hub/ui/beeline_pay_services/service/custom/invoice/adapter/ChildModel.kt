/*
 * Pairs one invoice line with the callback its row notifies when the user edits the amount, as a
 * list item.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter

import my.beeline.hub.data.models.beeline_pay.service.custom.InvoiceItem
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.RecyclerItemInvoiceCallback
import my.beeline.hub.ui.common.adapter.DisplayItem

data class ChildModel(
    val invoice: InvoiceItem,
    val callback: RecyclerItemInvoiceCallback
) : DisplayItem()
