package my.beeline.hub.ui.main.dashboard.viewholders

import my.beeline.hub.data.models.dashboard.BalanceCategory

/**
 * The callbacks do nothing by default, so subclasses override only the ones they need.
 */
abstract class DisplayOnEventListener {
    open fun onClick(item: Any) {}
    open fun onClick(service: Any, isChecked: Boolean) {}
    open fun onDisplayUsageHistory(balanceCategory: BalanceCategory) {}
}
