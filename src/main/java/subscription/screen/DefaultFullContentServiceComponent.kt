/*
 * Connects a Decompose component to a ServicesConnectViewModel. The view model is kept in the
 * instance keeper, so it outlives recreation of the component. Its state flow is exposed as the
 * component's states, and loading is triggered on each lifecycle start. Back and button clicks go
 * to the callbacks passed in.
 */
package subscription.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.subscribe
import connect.ServicesConnectViewModel
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.currentComposer
import subscription.ui.FullScreenServiceScreen

class DefaultFullContentServiceComponent(
    connectParams: ServicesConnectViewModel.ConnectParams,
    componentContext: DefaultComponentContext,
    private val backOrCloseAction: () -> Unit,
    private val buttonClickAction: () -> Unit,
    actionOrigin: String
) : SubscriptionComponent,
    ComponentContext by componentContext {

    /**
     * getOrCreate returns an already kept view model when there is one, so connectParams and
     * actionOrigin only matter on first creation.
     */
    private val viewModel = instanceKeeper.getOrCreate {
        ServicesConnectViewModel(
            connectParams.resources, connectParams.navigator, actionOrigin
        )
    }

    override fun getStates(): StateFlow<SubscriptionComponent.State> = viewModel.state

    init {
        // onStart fires on every start, but InitializeFunction returns early once the view model's
        // loading flag is set.
        lifecycle.subscribe(onStart = InitializeFunction(receiver = viewModel))
    }

    override fun onBackOrClose() {
        backOrCloseAction()
    }

    override fun onButtonClick() {
        buttonClickAction()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // Passes this component so the content reads states and routes clicks back through it. The
        // content is the Java form of the composable, so the composer is handed over explicitly.
        FullScreenServiceScreen.FullScreenServiceContent(this@DefaultFullContentServiceComponent, modifier, currentComposer, 0)
    }
}
