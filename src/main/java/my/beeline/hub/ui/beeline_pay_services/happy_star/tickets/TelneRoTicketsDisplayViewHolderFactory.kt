/*
 * Registers how the tickets list is drawn: TelneRoTicketsDisplayModel items are bound by
 * TelneRoTicketsViewHolder using the item_happy_star_tickets layout.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.tickets

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class TelneRoTicketsDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * The getter returns a new array on every read and pairs each holder class with its layout
     * resource.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
        TelneRoTicketsViewHolder::class.java to R.layout.item_happy_star_tickets,
    )

    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
        TelneRoTicketsViewHolder.TelneRoTicketsDisplayModel::class.java
    )
}
