/*
 * Implements the start screen by delegating lifecycle to the given ComponentContext and getting
 * StartViewModel from Koin once per instance keeper. State and finish go through the view model,
 * while back and next-page calls go straight to the parent's lambdas.
 */
package my.beeline.hub.feature.buynumber.start

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.buynumber.root.BuyNumbersPage
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultComponentImpl(
    componentContext: ComponentContext,
    private val onBackPressed: () -> Unit,
    private val onNextPagePressed: (BuyNumbersPage) -> Unit
) : DefaultComponent, ComponentContext by componentContext, KoinComponent {

    // Retained across configuration changes via the instance keeper
    private val viewModel: StartViewModel = instanceKeeper.getOrCreate { get<StartViewModel>() }

    /**
     * Exposes the view model's flow directly, with no mapping in between.
     */
    override val state: StateFlow<DefaultComponent.State> = viewModel.state

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onFinishedClicked() {
        viewModel.onFinishedClicked()
    }

    override fun onNextPageClick(pages: BuyNumbersPage) {
        onNextPagePressed(pages)
    }
}
