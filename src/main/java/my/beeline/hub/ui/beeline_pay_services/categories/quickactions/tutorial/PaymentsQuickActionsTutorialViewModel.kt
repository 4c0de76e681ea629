/*
 * Decides from the stored flag whether the tutorial is needed and signals the UI through a shared
 * flow; the UI then calls tutorialIsShown to persist the flag.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.quickactions.tutorial

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel

internal class PaymentsQuickActionsTutorialViewModel(
    tutorialsStatePref: PaymentsQuickActionsTutorialPreferences
) : InstanceKeeperViewModel() {
    private val preferences = tutorialsStatePref

    /**
     * Has no replay or buffer, so an emit with no active collector is dropped; the UI must be
     * collecting before showTutorialIfNeed runs.
     */
    private val showTutorialEventFlow = MutableSharedFlow<Unit>()
    val showTutorialEvent: SharedFlow<Unit> = showTutorialEventFlow.asSharedFlow()

    fun showTutorialIfNeed() {
        if (!preferences.oneClickTutorialIsShown()) {
            viewModelScope.launch {
                showTutorialEventFlow.emit(Unit)
            }
        }
    }

    fun tutorialIsShown() {
        preferences.oneClickTutorialShowed()
    }
}
