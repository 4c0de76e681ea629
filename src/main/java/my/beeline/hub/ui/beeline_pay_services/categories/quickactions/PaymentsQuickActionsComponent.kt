/*
 * Sets the contract between the quick-actions UI and its logic: a state stream to render, calls
 * for taps and the tutorial, and the data types they exchange.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.quickactions

import androidx.annotation.DrawableRes
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PaymentsQuickActionsComponent {

    val state: StateFlow<State>

    fun handleAction(type: PaymentsQuickActionType)
    fun showTutorialIfNeed()
    fun tutorialIsShown()

    enum class PaymentsQuickActionType {
        TRANSPORT,
        TRANSFER
    }

    data class PaymentsQuickButtonInfo(
        val title: String,
        @DrawableRes val icon: Int,
        val enabled: Boolean,
        val type: PaymentsQuickActionType
    )

    /**
     * The two SharedFlows carry one-off events, a dialog to open and a tutorial to start, apart
     * from the button list.
     */
    data class State(
        val quickButtons: List<PaymentsQuickButtonInfo>,
        val showDialogFlow: SharedFlow<DialogData>,
        val showTutorialEvent: SharedFlow<Unit>
    )
}
