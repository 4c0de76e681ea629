/*
 * Builds the plan component's state from a NotificationViewModel kept in the instance keeper, so
 * the same view model survives while this component is recreated. A ResumeObserver is registered
 * on the lifecycle with that view model. Selection and loading are kept in this component,
 * selection in a flow and loading in Compose state.
 */
package app.detailing.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.colors.StickyNotification
import app.notification.NotificationSource
import app.notification.NotificationViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlanComponentImpl(
    private val componentContext: ComponentContext,
    private val output: NotificationSource,
) : PlanComponent, ComponentContext by componentContext {


    override val state: StateFlow<PlanComponent.State>
    /**
     * Compose-observable backing value read by isLoading, so composables that read isLoading
     * recompose when setLoading changes it.
     */
    private var loadingValue by mutableStateOf(false)

    override val selectedFlow = MutableStateFlow<StickyNotification.StickyNotificationModel?>(null)
    override val isLoading: Boolean
        get() = loadingValue

    init {
        // getOrCreate hands back the kept instance when one exists, so this lambda and the output
        // it captures take effect only on first creation.
        val vm =
            instanceKeeper.getOrCreate { NotificationViewModel(output) }
        lifecycle.subscribe(ResumeObserver(lifecycle, vm))
        // state has no initializer, so it must be assigned here, after vm exists.
        state = vm.stateFlow
    }

    override fun setLoading(value: Boolean) {
        loadingValue = value
    }

    override fun setSelected(item: StickyNotification.StickyNotificationModel) {
        this.selectedFlow.value = item
    }
}
