/*
 * When a list dialog is cancelled, reports a tracker event named from the category, with no extra
 * parameters; for example, category internet gives internet_add_cancel_swipe.
 */
package app.ui.actions

import tracking.AnalyticsTracker
import dialog.ListDialogFragment
import my.beeline.hub.ui.usages.PricePlanUsagesFragment
import app.screens3.BalanceCategoryScreen

class CategorySwipeCancelAction(
    val usages: PricePlanUsagesFragment,
    val category: String
) : ListDialogFragment.Listener() {
    override fun onCancelled() {
        val companion = PricePlanUsagesFragment.Companion
        val tracker: AnalyticsTracker = usages.sessionTracker
        tracker.track("${category}_add_cancel_swipe", emptyMap())
    }
}
