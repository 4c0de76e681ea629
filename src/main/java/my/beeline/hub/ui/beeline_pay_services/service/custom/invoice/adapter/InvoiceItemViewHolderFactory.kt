/*
 * Declares the view types for the nested list inside a group: group rows and editable invoice
 * fields. Each holder class is paired with its layout, next to the model classes, and both arrays
 * list the group first and the field second. GroupViewHolder builds its child adapter with this
 * factory.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter

import my.beeline.hub.R
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter.viewholders.GroupViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class InvoiceItemViewHolderFactory : BaseDisplayViewHolderFactory() {
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            GroupViewHolder::class.java to R.layout.adapter_dortedor_invoice_group,
            ChildViewHolder::class.java to R.layout.adapter_dortedor_invoice_field
        )
    }

    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            GroupViewHolder.GroupModel::class.java,
            ChildModel::class.java
        )
    }
}
