package zenrito

import Wg.l0_2
import app.ui.contract.SlotContentRenderer

/**
 * Contract for the empty-traffic screen; state holds texts only, with no loading or error values.
 */
interface ZenriToComponent : SlotContentRenderer {
    val state: l0_2<State>

    fun onClose()

    fun onOpenDetails()

    interface Factory

    data class State(
        val topAppBarTitle: String,
        val title: String,
        val description: String,
        val buttonText: String
    )
}
