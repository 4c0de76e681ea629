/*
 * Declares the row kinds of the price plan list for BaseDisplayViewHolderFactory. types pairs each
 * of seven view holder classes with the layout resource it is built from, and models names the
 * seven DisplayItem classes those rows show. Both lists run in the same order: the name row first,
 * then the price row, then five feature rows. So entry n of one list and entry n of the other
 * describe the same kind of row.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list.item

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureIconViewHolder.PricePlanListItemFeatureIconModel
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureNotificationViewHolder.PricePlanListItemFeatureNotificationModel
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureSocialsViewHolder.PricePlanListItemFeatureSocialsModel
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureTextViewHolder.PricePlanListItemFeatureTextModel
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureUnlimViewHolder.PricePlanListItemFeatureUnlimModel
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemNameViewHolder.PricePlanListItemNameModel
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemPriceViewHolder.PricePlanListItemPriceModel

class PricePlanListItemViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * A custom getter, so each read builds a new array; the trailing comma lets another pair be
     * appended without touching the last line.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            PricePlanListItemNameViewHolder::class.java to R.layout.item_price_plan_list_item_name,
            PricePlanListItemPriceViewHolder::class.java to R.layout.item_price_plan_list_item_price,
            PricePlanListItemFeatureTextViewHolder::class.java to R.layout.item_price_plan_list_item_feature_text,
            PricePlanListItemFeatureSocialsViewHolder::class.java to R.layout.item_price_plan_list_item_feature_socials,
            PricePlanListItemFeatureIconViewHolder::class.java to R.layout.item_price_plan_list_item_feature_icon,
            PricePlanListItemFeatureNotificationViewHolder::class.java to R.layout.item_price_plan_list_item_feature_notification,
            PricePlanListItemFeatureUnlimViewHolder::class.java to R.layout.item_price_plan_list_item_feature_unlim,
        )
    }

    /**
     * Same order as types: the name and price models here are the nested classes that the name and
     * price holders check for in bind.
     */
    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            PricePlanListItemNameModel::class.java,
            PricePlanListItemPriceModel::class.java,
            PricePlanListItemFeatureTextModel::class.java,
            PricePlanListItemFeatureSocialsModel::class.java,
            PricePlanListItemFeatureIconModel::class.java,
            PricePlanListItemFeatureNotificationModel::class.java,
            PricePlanListItemFeatureUnlimModel::class.java,
        )
    }
}
