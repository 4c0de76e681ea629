/*
 * Registers ReceiptViewHolder with the receipt row layout it inflates, and ReceiptItemDisplayModel
 * as the one model type it shows, for the shared display adapter.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.detail

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class ReceiptDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * The getter builds a new array on each access, and it pairs each holder class with its layout
     * resource.
     */
    override val types get() = arrayOf<Pair<Class<out DisplayViewHolder>, Int>>(
        ReceiptViewHolder::class.java to R.layout.item_happy_star_ticket_receipt
    )

    override val models get() = arrayOf<Class<out DisplayItem>>(
        ReceiptViewHolder.ReceiptItemDisplayModel::class.java
    )
}
