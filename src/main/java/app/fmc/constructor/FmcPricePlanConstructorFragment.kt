/*
 * Hosts the price plan constructor in a fragment whose Compose view draws the screen from the view
 * model's state flow, with the translator and sub-account screen injected by Koin. Once the view
 * exists, the fragment asks the view model to load. On each success state it passes the tab id to
 * close to the parent fragment manager as a fragment result.
 */
package app.fmc.constructor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.screens3.SubAccountScreen
import compose.createComposeView
import kotlinx.coroutines.launch
import localization.Translator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FmcPricePlanConstructorFragment : Fragment() {
    private val viewModel: FmcConstructorViewModel by viewModel()
    private val fmcRepository by inject<SubAccountScreen>()
    private val priceService by inject<Translator>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createComposeView {
            Theme(brand = Brand.BEELINE) {
                ScreenContent()
            }
        }
    }

    @Composable
    fun ScreenContent() {
        fmcPricePlanConstructorScreen(
            service = priceService,
            repository = fmcRepository,
            viewModel = viewModel,
            viewState = viewModel.state.collectAsState(initial = viewModel.initialState()).value,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.ensureLoaded()
        // Reports the tab to close to the parent fragment
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs on the view lifecycle scope, so it stops when the view is destroyed
            // and starts again in the next onViewCreated.
            viewModel.state.collect { state ->
                if (state is ProductsState.SuccessState) {
                    val result = bundleOf("constructorTabBundle" to state.closeTabId)
                    // Both keys have to match the parent's result listener, and a later success
                    // replaces any result with this key that has not yet been delivered.
                    parentFragmentManager.setFragmentResult("constructorTabId", result)
                }
            }
        }
    }
}
