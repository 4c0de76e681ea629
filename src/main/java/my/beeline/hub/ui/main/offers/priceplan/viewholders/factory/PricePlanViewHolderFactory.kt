/*
 * Registers the view holders for the price plan detail list. The types getter maps eleven view
 * holder classes to their layouts. Most are the bundle holders from this package: plain, header,
 * text, icon, unlimited and without-value. The rest are shared in from other screens: the
 * dashboard's notification, the B2B postpaid access block, the roaming countries button and the
 * social features row from the v2 price plan list. The models getter lists the matching item
 * classes, which BaseDisplayViewHolderFactory uses together with types to build and bind rows.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.b2b.priceplan.PostpaidAccessViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleHeaderViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleIconViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleTextViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleUnlimViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleWithoutValueViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundlesViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureSocialsViewHolder
import my.beeline.hub.ui.roaming.countries.CountriesButtonViewHolder

/**
 * The same base class as the tariff factory, with a larger set of rows, so one adapter can mix
 * bundle, notice, access and button rows.
 */
class PricePlanViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Each access builds a new array of eleven pairs. BundlesViewHolder inflates adapter_bundle,
     * while the other bundle holders use item_* layouts.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            BundlesViewHolder::class.java to R.layout.adapter_bundle,
            BundleHeaderViewHolder::class.java to R.layout.item_bundle_header,
            BundleTextViewHolder::class.java to R.layout.item_bundle_text,
            BundleIconViewHolder::class.java to R.layout.item_bundle_icon,
            BundleUnlimViewHolder::class.java to R.layout.item_bundle_unlim,
            BundleWithoutValueViewHolder::class.java to R.layout.item_bundle_without_value,
            TextValueViewHolder::class.java to R.layout.adapter_text_value,
            NotificationViewHolder::class.java to R.layout.item_notification,
            PostpaidAccessViewHolder::class.java to R.layout.item_postpaid_access,
            CountriesButtonViewHolder::class.java to R.layout.item_roaming_countries_button,
            PricePlanListItemFeatureSocialsViewHolder::class.java to
                R.layout.item_price_plan_list_item_feature_socials
        )

    /**
     * Lists eleven model classes, one per holder and in the same order as types. When adding a
     * holder to types, add its model class at the same position.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            BundlesViewHolder.BundleModel::class.java,
            BundleHeaderViewHolder.BundleHeaderModel::class.java,
            BundleTextViewHolder.BundleTextModel::class.java,
            BundleIconViewHolder.BundleIconModel::class.java,
            BundleUnlimViewHolder.BundleUnlimModel::class.java,
            BundleWithoutValueViewHolder.BundleWithoutValueModel::class.java,
            TextValueViewHolder.TextValueModel::class.java,
            NotificationViewHolder.NotificationModel::class.java,
            PostpaidAccessViewHolder.PostpaidAccessModel::class.java,
            CountriesButtonViewHolder.CountriesButtonModel::class.java,
            PricePlanListItemFeatureSocialsViewHolder.PricePlanListItemFeatureSocialsModel::class.java
        )

}
