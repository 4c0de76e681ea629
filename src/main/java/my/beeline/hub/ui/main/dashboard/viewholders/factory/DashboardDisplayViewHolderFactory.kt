/*
 * Registers the dashboard's list rows by overriding two arrays from BaseDisplayViewHolderFactory:
 * one pairs each view holder class with the layout resource for that row, and the other names the
 * model class for each row. Both arrays hold eleven entries in matching order. Because both are
 * getter properties, a new array is built on every read.
 */
package my.beeline.hub.ui.main.dashboard.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.RoamingViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.B2BPricePlanViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.EmptyViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.SolsaRixViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.FttbDiagnosticsViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.MultiNotificationViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.PricePlanViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.ServicesViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.SingleViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.SpecialOfferViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.StoriesViewHolder

class DashboardDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * PricePlanViewHolder and B2BPricePlanViewHolder both map to item_price_plan, so the layout
     * alone does not tell these two rows apart; only the view holder class does. A new row type
     * needs an entry here and its model at the same position in models.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
            PricePlanViewHolder::class.java to R.layout.item_price_plan,
            B2BPricePlanViewHolder::class.java to R.layout.item_price_plan,
            ServicesViewHolder::class.java to R.layout.item_services,
            SingleViewHolder::class.java to R.layout.item_single,
            MultiNotificationViewHolder::class.java to R.layout.item_notifications,
            RoamingViewHolder::class.java to R.layout.item_roaming,
            StoriesViewHolder::class.java to R.layout.item_stories,
            EmptyViewHolder::class.java to R.layout.item_empty,
            SpecialOfferViewHolder::class.java to R.layout.item_special_offer,
            FttbDiagnosticsViewHolder::class.java to R.layout.item_fttb_diagnostics,
            SolsaRixViewHolder::class.java to R.layout.item_fmc_offer
    )

    /**
     * Every entry is the model class nested in the view holder at the same index in types. The two
     * PricePlanModel classes share a simple name but are distinct types, one nested in each price
     * plan view holder.
     */
    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
            PricePlanViewHolder.PricePlanModel::class.java,
            B2BPricePlanViewHolder.PricePlanModel::class.java,
            ServicesViewHolder.ServicesModel::class.java,
            SingleViewHolder.SingleModel::class.java,
            MultiNotificationViewHolder.NotificationsModel::class.java,
            RoamingViewHolder.RoamingModel::class.java,
            StoriesViewHolder.StoriesModel::class.java,
            EmptyViewHolder.EmptyModel::class.java,
            SpecialOfferViewHolder.SpecialOfferModel::class.java,
            FttbDiagnosticsViewHolder.FttbDiagnosticsModel::class.java,
            SolsaRixViewHolder.SolsaRixModel::class.java
    )
}
