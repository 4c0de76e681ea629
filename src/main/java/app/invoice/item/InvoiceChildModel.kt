/*
 * Pairs one invoice item with the callback whose owner is told about amount changes, forming one
 * entry of the invoice list.
 */
package app.invoice.item

import app.display.DisplayItem
import app.invoice.InvoiceListCallbacks
import my.beeline.hub.data.models.velviVia.service.custom.InvoiceItem

data class InvoiceChildModel(
    val invoice: InvoiceItem,
    val callback: InvoiceListCallbacks.Callback
) : DisplayItem() {

    /**
     * Replaces the generated text with the shorter ChildModel name.
     */
    override fun toString(): String = "ChildModel(invoice=$invoice, callback=$callback)"
}
