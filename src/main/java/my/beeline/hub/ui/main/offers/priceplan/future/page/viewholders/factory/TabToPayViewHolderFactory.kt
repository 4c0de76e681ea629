/*
 * Declares which item kinds the to-pay tab's list can show: five holder classes, each paired with
 * its layout resource, and the five matching model classes that the shared factory base works
 * with. Notifications, services, text-value rows, bundles and included-payment blocks can
 * therefore be mixed in one list.
 */
package my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.factory

import androidx.compose.runtime.internal.StabilityInferred

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder
import my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.PaymentViewDisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.ServiceDisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundlesViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder

@StabilityInferred(parameters = 1)
class TabToPayViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * This is a getter, so each read builds a new array; every holder class appears once, with the
     * layout its view is inflated from.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
        NotificationViewHolder::class.java to R.layout.item_notification,
        ServiceDisplayViewHolder::class.java to R.layout.tab_fragment_to_pay,
        TextValueViewHolder::class.java to R.layout.adapter_text_value,
        BundlesViewHolder::class.java to R.layout.adapter_bundle,
        PaymentViewDisplayViewHolder::class.java to R.layout.layout_price_plan_to_payment_included_services
    )

    /**
     * Kept in the same order as types, with one model class for each holder.
     */
    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
        NotificationViewHolder.NotificationModel::class.java,
        ServiceDisplayViewHolder.ServiceModel::class.java,
        TextValueViewHolder.TextValueModel::class.java,
        BundlesViewHolder.BundleModel::class.java,
        PaymentViewDisplayViewHolder.PaymentViewModel::class.java
    )
}
