/*
 * Implements GoldenNumbersComponent on top of a Decompose ComponentContext. state and nextPage are
 * taken as-is from a GoldenNumbersViewModel, and selection, search and reservation calls are
 * forwarded to it. Back and next-page navigation go to the lambdas supplied by the parent.
 * Delegating ComponentContext gives access to instanceKeeper, so the view model is fetched from
 * Koin only when none is kept yet.
 */
package my.beeline.hub.feature.buynumber.numbers

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.buynumber.root.BuyNumbersPage
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class GoldenNumbersComponentImpl(
    componentContext: ComponentContext,
    private val onBackPressed: () -> Unit,
    private val onNextPagePressed: (BuyNumbersPage) -> Unit,
) : GoldenNumbersComponent, ComponentContext by componentContext, KoinComponent {

    // Reuses the view model kept by the instance keeper, otherwise obtains it from Koin
    private val viewModel = instanceKeeper.getOrCreate { get<GoldenNumbersViewModel>() }

    /**
     * The view model's own flows are exposed, so the UI observes its updates directly.
     */
    override val state: StateFlow<GoldenNumbersComponent.State> = viewModel.state
    override val nextPage: SharedFlow<Unit> = viewModel.nextPage

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onGoldenNumberClicked(number: String, id: Int) {
        viewModel.onGoldenNumberClicked(number, id)
    }

    /**
     * Navigation skips the view model: the chosen page goes straight to the parent's callback.
     */
    override fun onNextPageClick(pages: BuyNumbersPage) {
        onNextPagePressed(pages)
    }

    /**
     * Each typed value is passed on as a search query.
     */
    override fun onNumbersTyped(number: String) {
        viewModel.searchGoldenNumbers(number)
    }

    override fun reserveNumber(deviceId: String, number: String) {
        viewModel.reserveNumber(deviceId, number)
    }
}
