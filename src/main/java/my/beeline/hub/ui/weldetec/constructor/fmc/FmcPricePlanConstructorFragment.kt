/*
 * Shows the FMC price plan constructor as a Compose screen fed by the view model's state,
 * localization and analytics. After the view is created it starts loading, then watches state for
 * the view's lifetime so each Success sends its close-tab id to the parent as a fragment result.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.FmcConstructorAnalytics
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.ui.common.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FmcPricePlanConstructorFragment : BaseFragment() {
    private val viewModel: FmcPricePlanConstructorViewModel by viewModel()
    private val analytics: FmcConstructorAnalytics by inject()

    @Composable
    private fun ScreenContent() {
        // Seeding with the current state gives the first composition a value before the flow
        // emits.
        val state by viewModel.stateFlow.collectAsState(initial = viewModel.state)
        FmcPricePlanConstructorScreen(localizationManager, state, viewModel, analytics)
    }

    // Passes the tab id to close back to the parent once the constructor has loaded
    private fun receiveCloseTabId(state: FmcConstructorState) {
        if (state is FmcConstructorState.Success) {
            // The parent must listen with these same two keys; each Success emission sends the
            // result again.
            setFragmentResult("constructorTabId", bundleOf("constructorTabBundle" to state.closeTabId))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = fragmentComposeView {
        ScreenContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view loads again.
        viewModel.onLoadData()
        // Tying the collector to the view lifecycle cancels it when the view is destroyed, so
        // recreation never leaves two collectors running.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                receiveCloseTabId(state)
            }
        }
    }
}
