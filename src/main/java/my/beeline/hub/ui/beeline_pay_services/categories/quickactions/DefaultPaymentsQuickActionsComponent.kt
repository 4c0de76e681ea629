/*
 * Links the quick-actions screen to two view models. It exposes their button list and event flows
 * as one state and passes each user call straight to the matching view model.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.quickactions

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.tutorial.PaymentsQuickActionsTutorialViewModel

internal class DefaultPaymentsQuickActionsComponent(
    componentContext: ComponentContext,
    paymentsQuickActionsViewModelProvider: () -> PaymentsQuickActionsViewModel,
    paymentsQuickActionsTutorialViewModelProvider: () -> PaymentsQuickActionsTutorialViewModel
) : PaymentsQuickActionsComponent, ComponentContext by componentContext {

    /**
     * getOrCreate returns the instance already kept for this context, so the provider runs only on
     * first creation and the view model survives configuration changes.
     */
    private val quickActionsViewModel =
        instanceKeeper.getOrCreate { paymentsQuickActionsViewModelProvider() }

    private val tutorialViewModel =
        instanceKeeper.getOrCreate { paymentsQuickActionsTutorialViewModelProvider() }

    /**
     * The button list is copied as it stands at construction; dialogs and tutorial triggers arrive
     * later through the flows stored inside this state.
     */
    private val stateFlow = MutableStateFlow(
        PaymentsQuickActionsComponent.State(
            quickButtons = quickActionsViewModel.quickButtons,
            showDialogFlow = quickActionsViewModel.showDialogFlow,
            showTutorialEvent = tutorialViewModel.showTutorialEvent
        )
    )
    override val state: StateFlow<PaymentsQuickActionsComponent.State> = stateFlow

    override fun handleAction(type: PaymentsQuickActionsComponent.PaymentsQuickActionType) {
        quickActionsViewModel.handleAction(type)
    }

    override fun showTutorialIfNeed() {
        tutorialViewModel.showTutorialIfNeed()
    }

    override fun tutorialIsShown() {
        tutorialViewModel.tutorialIsShown()
    }
}
