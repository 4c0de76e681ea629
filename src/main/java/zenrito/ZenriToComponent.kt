/*
 * Defines the ZenriTo screen contract: read-only state of four display strings, plus close and
 * open-details actions.
 */
package zenrito

import kotlinx.coroutines.flow.StateFlow
import app.ui.contract.SlotContentRenderer

interface ZenriToComponent : SlotContentRenderer {
    val state: StateFlow<State>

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
