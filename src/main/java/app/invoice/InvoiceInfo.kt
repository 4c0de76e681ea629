/*
 * Display item that carries the invoice header rows.
 */
package app.invoice

import app.display.DisplayItem
import my.beeline.hub.data.models.velviVia.service.custom.DynamicDisplayItem

data class InvoiceInfo(
    val localInfoList: ArrayList<DynamicDisplayItem>
) : DisplayItem()
