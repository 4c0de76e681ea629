/*
 * Implements ZenlaLinPresenter on top of a Decompose component context. The B2BBalanceComponent
 * store is kept in the instance keeper, so the store and its state survive configuration changes.
 * The balance child component is created from the factory with the same context. Render passes
 * this presenter to the content, which reads state, the router and back handling through it.
 */
package zenlalin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b2bbalance.B2BBalanceComponent
import app.balance.BalanceComponentContract
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow

public class DefaultB2BZenlaLinComponent(
    componentContext: ComponentContext,
    dependencies: B2BBalanceComponent.Dependencies,
    balanceComponentFactory: BalanceComponentContract.Factory,
) : ZenlaLinPresenter,
    ComponentContext by componentContext {
    private val store = instanceKeeper.getOrCreate {
        B2BBalanceComponent(
            dependencies.repository,
            dependencies.dispatchers,
            dependencies.resources,
            dependencies.analytics,
        )
    }
    private val state = store.state
    private val itemComponent = balanceComponentFactory.create(componentContext)
    @Composable
    override fun Render(modifier: Modifier) {
        zenlaLinContent(
            component = this,
            modifier = modifier
                .fillMaxSize()
        )
    }

    override fun getRouter(): BalanceComponentContract = itemComponent

    override fun getState(): StateFlow<ZenlaLinPresenter.State> = state

    override fun onBackClicked() {
        // Back handling disposes the store's events, and the content's unavailable view calls this
        // method from its button.
        store.events.dispose()
    }
}
