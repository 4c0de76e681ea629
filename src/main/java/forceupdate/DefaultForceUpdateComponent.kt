/*
 * Wires a Decompose component to an UpdateViewModel held in the instance keeper, so the view model
 * outlives recreation of the component. State and events come straight from that store, user
 * actions are forwarded to it, and Render passes the collected state to ForceUpdateContent.
 */
package forceupdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.productdetails.DetailsArgs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate

class DefaultForceUpdateComponent(
    componentContext: ComponentContext,
    dependencies: UpdateViewModel.UpdateArgs,
    args: DetailsArgs,
) : ForceUpdateContract, ComponentContext by componentContext {
    /**
     * getOrCreate builds the view model only on first use and returns the kept instance
     * afterwards.
     */
    private val store: UpdateViewModel = instanceKeeper.getOrCreate {
        UpdateViewModel(
            dependencies.repository,
            dependencies.dispatcher,
            dependencies.strings,
            args
        )
    }

    override val state = store.state
    override val events = store.stateFlow

    override fun onDismiss() = store.dismiss()

    override fun onUpdateClicked() = store.onUpdateClicked()

    @Composable
    override fun Render(modifier: Modifier) = ForceUpdateContent(this, state.collectAsState())
}
