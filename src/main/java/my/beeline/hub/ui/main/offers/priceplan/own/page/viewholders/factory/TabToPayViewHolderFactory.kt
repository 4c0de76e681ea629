/*
 * Declares which rows the to-pay tab of a price plan page can show, for the shared display-adapter
 * base class. Each entry in types pairs a view holder class with the layout resource it is
 * inflated from, and models names the DisplayItem classes those holders render. The two arrays are
 * kept in the same order, so the model at each index is the one nested in the holder at that
 * index, from notifications through bundles to the super-power info item.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.PaymentViewDisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.ServiceDisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleHeaderViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleIconViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleTextViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleUnlimViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundlesViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureSocialsViewHolder
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.SuperPowerInfoItemViewHolder

class TabToPayViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Both properties have custom getters, so every read builds a fresh array. To add a row type,
     * add its holder and layout here and its model at the matching place in models.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
        NotificationViewHolder::class.java to R.layout.item_notification,
        ServiceDisplayViewHolder::class.java to R.layout.tab_fragment_to_pay,
        TextValueViewHolder::class.java to R.layout.adapter_text_value,
        BundlesViewHolder::class.java to R.layout.adapter_bundle,
        PaymentViewDisplayViewHolder::class.java to R.layout.layout_price_plan_to_payment_included_services,
        BundleHeaderViewHolder::class.java to R.layout.item_bundle_header,
        BundleTextViewHolder::class.java to R.layout.item_bundle_text,
        BundleIconViewHolder::class.java to R.layout.item_bundle_icon,
        BundleUnlimViewHolder::class.java to R.layout.item_bundle_unlim,
        PricePlanListItemFeatureSocialsViewHolder::class.java to R.layout.item_price_plan_list_item_feature_socials,
        SuperPowerInfoItemViewHolder::class.java to R.layout.compose_min_layout
    )

    /**
     * Eleven model classes, matching the eleven holder entries in types one for one and in the
     * same order.
     */
    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
        NotificationViewHolder.NotificationModel::class.java,
        ServiceDisplayViewHolder.ServiceModel::class.java,
        TextValueViewHolder.TextValueModel::class.java,
        BundlesViewHolder.BundleModel::class.java,
        PaymentViewDisplayViewHolder.PaymentViewModel::class.java,
        BundleHeaderViewHolder.BundleHeaderModel::class.java,
        BundleTextViewHolder.BundleTextModel::class.java,
        BundleIconViewHolder.BundleIconModel::class.java,
        BundleUnlimViewHolder.BundleUnlimModel::class.java,
        PricePlanListItemFeatureSocialsViewHolder.PricePlanListItemFeatureSocialsModel::class.java,
        SuperPowerInfoItemViewHolder.SuperPowerInfoItemModel::class.java
    )
}
