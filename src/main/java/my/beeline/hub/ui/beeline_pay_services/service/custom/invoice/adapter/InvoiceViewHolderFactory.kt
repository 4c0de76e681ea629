/*
 * Declares the view types for the top level of the invoice screen: an information header and
 * expandable groups. The holder-to-layout pairs and the model classes are listed in the same
 * order, header first and group second. No ChildModel entry appears here. Editable fields are
 * declared in InvoiceItemViewHolderFactory, which GroupViewHolder uses for its nested list.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter

import my.beeline.hub.R
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.InvoiceInfo
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter.viewholders.GroupViewHolder
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter.viewholders.HeaderViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class InvoiceViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * This getter builds a new array on every read.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            HeaderViewHolder::class.java to R.layout.adapter_dortedor_invoice_info,
            GroupViewHolder::class.java to R.layout.adapter_dortedor_invoice_group
        )
    }

    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            InvoiceInfo::class.java,
            GroupViewHolder.GroupModel::class.java
        )
    }
}
