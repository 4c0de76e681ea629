package app.callbacks6

import android.os.Bundle
import android.view.View
import app.callbacks2.DispatchingCallback
import app.tabs3.MainTabsConfig

class DashboardFragment2 : DetailedPagerFragment() {

    val contentBuilder = MainTabsConfig(25)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The adapter is set up before the observers so that data delivered right away has pages
        // to go to.
        setupAdapter(contentBuilder)
        val onDetailedData = DashboardDiModules(0)
        // Observers are bound to viewLifecycleOwner so they are removed when the view is destroyed
        // and are not duplicated when it is created again.
        viewModel.dateRangeState.observe(viewLifecycleOwner) { onDetailedData(it) }
        val onTextState = DispatchingCallback(1, this)
        viewModel.voiceItemsView.observe(viewLifecycleOwner) { onTextState(it) }
        val onShoppingMallState = ResultDispatcher(0, this)
        viewModel.navigationEventsView.observe(viewLifecycleOwner) { onShoppingMallState(it) }
    }

    companion object {
        val DEFAULT_STATE: Int = 0
    }
}
