/*
 * Pairs the original and V2 special offers dashboard view holders with their layouts and lists the
 * matching models in the same order.
 */
package my.beeline.hub.ui.main.dashboard.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.models.SpecialOffersDashboardV2Model
import my.beeline.hub.ui.main.dashboard.viewholders.SpecialOffersDashboardV2ViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.SpecialOffersDashboardViewHolder

class SpecialOffersViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
        SpecialOffersDashboardViewHolder::class.java to R.layout.item_special_offers_dashboard,
        SpecialOffersDashboardV2ViewHolder::class.java to R.layout.item_special_offers_dashboard_v2,
    )

    /**
     * The first model is nested in its view holder. SpecialOffersDashboardV2Model is a separate
     * class from the dashboard models package, so the V2 view holder and its model live apart.
     */
    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
        SpecialOffersDashboardViewHolder.SpecialOffersDashboardModel::class.java,
        SpecialOffersDashboardV2Model::class.java
    )

}
