/*
 * Declares which view holder and layout the price plan constructor list uses for each model type.
 * types pairs the four holder classes with their item layouts, and models lists the model class
 * each holder binds, in the same order. The base factory consumes both arrays.
 */
package my.beeline.hub.ui.main.offers.priceplan.constructor.viewholders

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder

class PricePlanConstructorDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * Each entry pairs a holder class with the layout resource it binds to.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> =
            arrayOf(
                    NotificationViewHolder::class.java to R.layout.item_notification,
                    FeatureGroupViewHolder::class.java to R.layout.item_feature_group,
                    WebViewDisplayViewHolder::class.java to R.layout.item_web_view_price_plan,
                    ServiceViewHolder::class.java to R.layout.item_constructor_service
            )
    /**
     * Listed in the same order as types, so each model class sits at its holder's position.
     */
    override val models: Array<Class<out DisplayItem>> =
            arrayOf(
                    NotificationViewHolder.NotificationModel::class.java,
                    FeatureGroupViewHolder.FeatureGroupModel::class.java,
                    WebViewDisplayViewHolder.WebViewModel::class.java,
                    ServiceViewHolder.ServiceModel::class.java
            )

}
