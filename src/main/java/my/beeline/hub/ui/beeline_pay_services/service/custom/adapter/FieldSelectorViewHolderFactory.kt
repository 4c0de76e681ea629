/*
 * Provides a base display factory with four view holder classes, each paired with its layout
 * resource, and four model classes listed in the same order, so the field, two-field, cancel and
 * red cancel entries sit at matching indexes in both arrays.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.adapter

import my.beeline.hub.R
import my.beeline.hub.ui.beeline_pay_services.service.custom.adapter.viewholders.CancelRedViewHolder
import my.beeline.hub.ui.beeline_pay_services.service.custom.adapter.viewholders.CancelViewHolder
import my.beeline.hub.ui.beeline_pay_services.service.custom.adapter.viewholders.FieldSelectorViewHolder
import my.beeline.hub.ui.beeline_pay_services.service.custom.adapter.viewholders.TwoFieldSelectorViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class FieldSelectorViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * Declared with a getter, so each read builds a new array; each Pair ties a holder class to
     * the layout it is shown with.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
            FieldSelectorViewHolder::class.java to R.layout.item_dortedor_field_selector,
            TwoFieldSelectorViewHolder::class.java to R.layout.item_dortedor_field_two,
            CancelViewHolder::class.java to R.layout.item_dortedor_field_cancel,
            CancelRedViewHolder::class.java to R.layout.item_dortedor_field_cancel_red
    )

    /**
     * Keep this order in step with types: an entry added or moved here must be added or moved at
     * the same index there.
     */
    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
            FieldSelectorViewHolder.FieldModel::class.java,
            TwoFieldSelectorViewHolder.TwoFieldsModel::class.java,
            CancelViewHolder.CancelModel::class.java,
            CancelRedViewHolder.CancelModel::class.java
    )
}
