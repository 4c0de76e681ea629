/*
 * Wraps a MnpFaceViewModel kept by instanceKeeper and seeds its state with the given
 * MessageScreen. It exposes the view model's flows to the screen and to MessageScreenEffect, which
 * passes events to onDataReady.
 */
package mnp.message

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.data.models.selfservice.MessageScreen
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MessageComponentImpl(
    componentContext: ComponentContext,
    messageScreen: MessageScreen,
    val onDataReady: (Any?) -> Unit,
) : MessageComponent, ComponentContext by componentContext, KoinComponent {

    @JvmField
    val viewModel: MnpFaceViewModel = instanceKeeper.getOrCreate { get<MnpFaceViewModel>() }

    init {
        (viewModel.stateFlow as MutableStateFlow<MessageComponent.State>).update { it.copy(messageScreen = messageScreen) }
    }

    val navigator = viewModel.effects as StateFlow<MessageComponent.State>
    val events = viewModel.events

    override fun onFinishClicked() {
        // Finishing is handed to the view model's router.
        viewModel.router.newRootChain()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        MessageScreenKt.MessageScreen(this, modifier, currentComposer, 0)
    }
}
