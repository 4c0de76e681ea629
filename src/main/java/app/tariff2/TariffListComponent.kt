/*
 * Decompose component for the tariff list screen. It keeps a TariffListViewModel built from the
 * factory holder's dependencies, exposes its state, and reloads the tariffs whenever the lifecycle
 * starts. Rendering is handed to the TariffsList composable along with this component.
 */
package app.tariff2

import app.screens3.ScreenNavigator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.subscribe
import kotlinx.coroutines.flow.asStateFlow
import tariffscreen.TariffsList
import viewmodel.TariffListFeature
import my.beeline.hub.ui.tariff.fragment.TariffListViewModel

class TariffListComponent(
    context: DefaultComponentContext,
    factory: TariffListFeature.Factory,
    private val factoryHolder: TariffListViewModel.Factory,
    private val screenNavigator: ScreenNavigator
) : ComponentContext by context, TariffListView {

    /**
     * The instance keeper returns the same view model when the component is recreated instead of
     * building a new one.
     */
    private val viewModel: TariffListViewModel = instanceKeeper.getOrCreate {
        TariffListViewModel(
            factoryHolder.preferences,
            factoryHolder.router,
            factoryHolder.translator,
            factoryHolder.accountRepository,
            factoryHolder.catalogLoader
        )
    }

    /**
     * Read-only view of the view model's mutable state flow.
     */
    val state = viewModel.mutableState.asStateFlow()

    init {
        // This runs on every start, not only the first, so coming back to the screen reloads the
        // list.
        lifecycle.subscribe(
            onStart = {
                viewModel.loadTariffs()
            }
        )
    }

    @Composable
    override fun Render(modifier: Modifier) {
        TariffsList(this, modifier)
    }
}
