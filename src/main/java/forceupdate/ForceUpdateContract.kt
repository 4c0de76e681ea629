/*
 * Declares what the force-update screen needs from its presenter: a StateFlow of display state, a
 * SharedFlow of payload-free events, and callbacks for an update click and a dismissal.
 */
package forceupdate

import app.ui.contract.SlotContentRenderer
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface ForceUpdateContract : SlotContentRenderer {

    val events: SharedFlow<Unit>

    val state: StateFlow<State>

    fun onUpdateClicked()
    fun onDismiss()

    data class State(
        val isShowMoreButton: Boolean,
        val localization: Localization,
    ) {

        data class Localization(
            val title: String,
            val message: String,
            val buttonTitle: String,
            val moreButtonTitle: String,
        )
    }
}
