/*
 * Runs one of three side effects chosen by actionType. These are logging a scroll analytics event,
 * clearing the selected item and dialog in a HitterViewModel state, or dismissing a Callbacks
 * target.
 */
package app.widget.render

import analytics5.HitterAnalytics
import app.telbera.Callbacks
import app.hitter.ui.HitterViewModel

class RadioListActions : () -> Unit {
    val actionType: Int
    private val target: Any

    constructor(actionType: Int, target: Any) {
        this.actionType = actionType
        this.target = target
    }

    override fun invoke() {
        when (this.actionType) {
            0 -> {
                // A logging failure is reported instead of thrown, so it never escapes the click.
                try {
                    HitterAnalytics.EventLogger.logEvent("radio_lists_scroll", null)
                } catch (ex: Exception) {
                    HitterAnalytics.reportError(ex)
                }
            }
            1 -> {
                val state = (this.target as HitterViewModel).state
                // copy keeps every other field, and the whole state object is replaced in one
                // write.
                state.value = state.value.copy(selectedItem = null, dialog = null)
            }
            else -> {
                (this.target as Callbacks).dismiss()
            }
        }
    }
}
