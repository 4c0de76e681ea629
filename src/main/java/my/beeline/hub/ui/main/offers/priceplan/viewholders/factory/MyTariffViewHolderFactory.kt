/*
 * Registers the view holders for a tariff summary list. The types getter pairs each of five view
 * holder classes (main tariff, home TV, mobile connection, the dashboard's SolsaRix offer and
 * bonuses) with the layout it inflates. The models getter lists the item class that each of those
 * holders displays. Both getters hand these tables to BaseDisplayViewHolderFactory, which does the
 * actual creation and binding.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.SolsaRixViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BonusesViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.HomeTvViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.MainTariffViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.MobileConnectionViewHolder

class MyTariffViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * The getter runs arrayOf on every access, so each read builds a fresh array. A holder added
     * here also needs its model class added to models.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            MainTariffViewHolder::class.java to R.layout.item_main_tariff,
            HomeTvViewHolder::class.java to R.layout.item_home_tv,
            MobileConnectionViewHolder::class.java to R.layout.item_mobile_connection,
            SolsaRixViewHolder::class.java to R.layout.item_fmc_offer,
            BonusesViewHolder::class.java to R.layout.item_bonuses
        )

    /**
     * Holds one model class per view holder, in the same order as in types.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            MainTariffViewHolder.SubscriptionFeeModel::class.java,
            HomeTvViewHolder.HomeTVModel::class.java,
            MobileConnectionViewHolder.MobileConnectionModel::class.java,
            SolsaRixViewHolder.SolsaRixModel::class.java,
            BonusesViewHolder.BonusesModel::class.java
        )

}
