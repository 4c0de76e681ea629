package forceupdate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productdetails.DetailsArgs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate

class DefaultForceUpdateComponent(
    componentContext: ComponentContext,
    dependencies: ForceUpdateStore.Dependencies,
    args: DetailsArgs,
) : ForceUpdateContract, ComponentContext by componentContext {
    /**
     * getOrCreate keeps one store per instance keeper, so the store and its state survive
     * configuration changes instead of being rebuilt.
     */
    private val store: ForceUpdateStore = instanceKeeper.getOrCreate {
        ForceUpdateStore(
            translator = dependencies.translator,
            navigator = dependencies.navigator,
            router = dependencies.router,
            args = args
        )
    }

    override val state = store.state
    override val events = store.events

    /**
     * Dismiss and update clicks are forwarded to the store; the component holds no state of its
     * own.
     */
    override fun onDismiss() = store.dismiss()

    override fun onUpdateClicked() = store.onUpdateClicked()

    @Composable
    override fun renderContent(modifier: Modifier) = ForceUpdateContent(this, modifier)
}
