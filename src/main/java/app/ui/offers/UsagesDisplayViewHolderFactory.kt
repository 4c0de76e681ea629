/*
 * The base factory gets two parallel arrays: a model class, and at the same position its holder
 * class with the layout to inflate, six pairs in all. A new row type must be appended to both
 * arrays at the same position, or a model gets paired with the wrong holder or layout.
 */
package app.ui.offers

import app.dashboard.viewholders.EmptyViewHolder
import app.display.DisplayItem
import app.display.DisplayViewHolder
import factory.ViewHolderFactory
import my.beeline.hub.R

/**
 * Rows of `PricePlanUsagesFragment`'s list (the layouts of the built `UsagesViewHolderFactory`),
 * each model at the same index as its holder and layout.
 */
class UsagesDisplayViewHolderFactory : ViewHolderFactory() {
    /**
     * A getter, so a new array is built on each read. The order here sets the position each model
     * class is matched by.
     */
    override val viewTypes: Array<Class<out DisplayItem>>
        get() = arrayOf(
            BalanceViewHolder.BalanceGroup::class.java,
            DetailsButtonViewHolder.DetailsItem::class.java,
            ServiceToggleViewHolder.ServiceModel::class.java,
            UsageBalanceViewHolder.UsageBalance::class.java,
            ServiceOneTimeViewHolder.ServiceOneTime::class.java,
            EmptyViewHolder.EmptyModel::class.java,
        )

    /**
     * EmptyViewHolder is imported from the dashboard package, while the other five holders sit in
     * this package.
     */
    override val viewHolderEntries: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            BalanceViewHolder::class.java to R.layout.balance_group_item,
            DetailsButtonViewHolder::class.java to R.layout.item_button_details,
            ServiceToggleViewHolder::class.java to R.layout.item_usage_service,
            UsageBalanceViewHolder::class.java to R.layout.item_usage_balance,
            ServiceOneTimeViewHolder::class.java to R.layout.adapter_services_one_time,
            EmptyViewHolder::class.java to R.layout.item_empty,
        )
}
