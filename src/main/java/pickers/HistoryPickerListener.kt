package pickers

import app.callbacks6.SubscriptionsViewModel

/** Kind 1: history (true) or categories (false) picked on the finance tab, as its toggle does. */
class HistoryPickerListener(private val kind: Int, private val target: Any) : (Boolean) -> Unit {

    override fun invoke(showHistory: Boolean) {
        when (kind) {
            1 -> (target as SubscriptionsViewModel).run { showFinanceHistory = showHistory; updateFinanceItems() }
            else -> throw IllegalArgumentException("HistoryPickerListener has no branch $kind")
        }
    }
}
