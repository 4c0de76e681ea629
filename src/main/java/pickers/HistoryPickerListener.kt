package pickers

import app.dispatch.CallbackDispatcher

/** Kind 1: history (true) or categories (false) picked on the finance tab, as its toggle does (CallbackDispatcher kind 1). */
class HistoryPickerListener(private val kind: Int, private val target: Any) : (Boolean) -> Unit {

    override fun invoke(showHistory: Boolean) {
        when (kind) {
            1 -> CallbackDispatcher(1, target).invoke(showHistory)
            else -> throw IllegalArgumentException("HistoryPickerListener has no branch $kind")
        }
    }
}
