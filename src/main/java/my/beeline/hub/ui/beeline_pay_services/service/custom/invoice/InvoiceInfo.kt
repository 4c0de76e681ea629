/*
 * Wraps a list of dynamic display items so that an adapter can show them as one item.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.invoice

import my.beeline.hub.data.models.beeline_pay.service.custom.DynamicDisplayItem
import my.beeline.hub.ui.common.adapter.DisplayItem

data class InvoiceInfo(val localInfoList: ArrayList<DynamicDisplayItem>) : DisplayItem()
