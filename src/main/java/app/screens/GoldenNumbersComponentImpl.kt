/*
 * A Decompose component for the GoldenNumbers screen that keeps its ViewModel in the instance
 * keeper and exposes the ViewModel's state and navigation flows. Number selections go to the
 * ViewModel. Back presses and page changes go up through the parent's onBack and onOutput
 * callbacks.
 */
package app.screens

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.buynumber.root.RootStep
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class GoldenNumbersComponentImpl(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val onOutput: (RootStep) -> Unit,
) : GoldenNumbersComponent, ComponentContext by componentContext, KoinComponent {

    // ViewModel переживает пересоздание компонента благодаря instanceKeeper
    val viewModel: GoldenNumbersViewModel = instanceKeeper.getOrCreate { get<GoldenNumbersViewModel>() }

    val state: StateFlow<GoldenNumbersComponent.State> = viewModel.state

    /**
     * collectNavigation turns each emission here into a move to RootStep.DELIVERY.
     */
    val navigation: SharedFlow<Unit> = viewModel.navigation

    fun onPageSelected(pages: RootStep) {
        onOutput(pages)
    }

    fun onNumberSelected(ctn: String, id: Int) {
        viewModel.onNumberSelected(ctn, id)
    }

    override fun onBackClicked() {
        onBack()
    }

}
