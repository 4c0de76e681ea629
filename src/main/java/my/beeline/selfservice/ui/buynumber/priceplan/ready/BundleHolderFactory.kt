/*
 * Supplies the price plan bundle rows to the shared ViewHolderFactory as two arrays of six
 * entries: the display model classes, and holder classes each paired with a layout resource.
 */
package my.beeline.selfservice.ui.buynumber.priceplan.ready

import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.priceplan.BundleHeaderViewHolder
import app.priceplan.BundleIconViewHolder
import app.priceplan.BundleTextViewHolder
import app.priceplan.BundleUnlimViewHolder
import app.priceplan.BundleWithoutValueViewHolder
import factory.ViewHolderFactory
import my.beeline.selfservice.R
import qC.PricePlanFeatureSocialsViewHolder

/**
 * The rows of the price plan details list (PricePlanDetailsBaseFragment.convertBundleGroups): each
 * model class sits at the same index as its holder and layout.
 */
object BundleHolderFactory : ViewHolderFactory() {
    /**
     * A new row type needs a model class here and a holder and layout pair in viewHolderEntries at
     * the same position; inserting into only one array shifts every later pairing.
     */
    override val viewTypes: Array<Class<out DisplayItem>> = arrayOf(
        BundleHeaderViewHolder.BundleHeaderModel::class.java,
        BundleTextViewHolder.BundleTextModel::class.java,
        BundleIconViewHolder.BundleIconModel::class.java,
        BundleUnlimViewHolder.BundleUnlimModel::class.java,
        BundleWithoutValueViewHolder.BundleWithoutValueModel::class.java,
        PricePlanFeatureSocialsViewHolder.PricePlanListItemFeatureSocialsModel::class.java,
    )

    override val viewHolderEntries: Array<Pair<Class<out DisplayViewHolder>, Int>> = arrayOf(
        BundleHeaderViewHolder::class.java to R.layout.item_bundle_header,
        BundleTextViewHolder::class.java to R.layout.item_bundle_text,
        BundleIconViewHolder::class.java to R.layout.item_bundle_icon,
        BundleUnlimViewHolder::class.java to R.layout.item_bundle_unlim,
        BundleWithoutValueViewHolder::class.java to R.layout.item_bundle_without_value,
        PricePlanFeatureSocialsViewHolder::class.java to R.layout.item_price_plan_list_item_feature_socials,
    )
}
