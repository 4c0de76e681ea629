package my.beeline.hub.ui.main.dashboard.viewholders

import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.ui.common.adapter.ExpandableViewHolder

/**
 * The callbacks do nothing by default, so subclasses override only the ones they need.
 */
abstract class DisplayOnEventListener {
    open fun onClick(item: Any) {}
    open fun onClick(service: Any, isChecked: Boolean) {}
    open fun onDisplayUsageHistory(balanceCategory: BalanceCategory) {}

    /** A tap on an expandable row: unless overridden, the row's holder expands or collapses it. */
    open fun onDisplayChanged(item: ExpandableViewHolder.ExpandableItem, holder: ExpandableViewHolder, position: Int) {
        holder.toggle(position, item)
    }
}
