/*
 * Runs a transfer screen through a retained TransferComponent built by the factory. On every
 * lifecycle start it sends an Initialize intent carrying the name. openDetails turns the
 * dashboard's details URL into a deeplink screen and opens it. close calls the pop action.
 */
package syrilix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di.provider.TransferComponent
import app.feature.syrilix.SyriLixContent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.subscribe
import my.beeline.hub.feature.balancetransfer.screen.root.component.PopAction

class DefaultSyriLixComponent(
    componentContext: ComponentContext,
    name: String,
    internal val phone: String,
    internal val factory: TransferComponent.Factory,
    private val onClose: PopAction,
) : SyriLixComponent,
    ComponentContext by componentContext {

    /**
     * factory.create runs only when the instance keeper holds no controller.
     */
    private val controller: TransferComponent = instanceKeeper.getOrCreate { factory.create() }

    init {
        // onStart runs on each start, so Initialize can be sent more than once.
        lifecycle.subscribe(onStart = { controller.processAction(TransferIntent.Initialize(name)) })
    }

    override fun openDetails() {
        // When dashboard, dataTransfer or detailsUrl is null, the call does nothing.
        controller.preferences.dashboard?.dataTransfer?.detailsUrl?.let {
            val screen = controller.tariffRepository.createDeeplinkScreen(it)
            controller.dashboardRepository.openScreen(screen)
        }
    }

    override fun close() {
        onClose()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        SyriLixContent(
            component = this,
            modifier = modifier,
        )
    }
}
