/*
 * Adapts the profile screen's component contract to a ProfileViewModel, so the component holds no
 * state or logic of its own. The view model is kept in the Decompose instance keeper, so it
 * survives configuration changes. Each action and flow of the interface is forwarded to that one
 * instance.
 */
package my.beeline.hub.feature.messenger.ui.profile.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.data.model.MessengerContact
import my.beeline.hub.feature.messenger.ui.profile.ProfileViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class DefaultProfileComponent(
    componentContext: ComponentContext,
    val messengerContact: MessengerContact,
) : ProfileComponent, ComponentContext by componentContext, KoinComponent {

    // Retained in the instance keeper, created through Koin on first access
    val viewModel: ProfileViewModel = instanceKeeper.getOrCreate { get() }

    override fun block() = viewModel.block()
    /**
     * These getters return the view model's own flows, so every collector sees the same state and
     * events.
     */
    override val flow: StateFlow<ProfileComponent.State> get() = viewModel.flow
    override val snackbarEvent: SharedFlow<ProfileComponent.SnackbarEvent> get() = viewModel.snackbarEvent
    override fun onBack() = viewModel.onBack()
    override fun unBlock() = viewModel.unBlock()
}
