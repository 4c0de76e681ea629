/*
 * A fragment built on DetailedPagerFragment that, once its view exists, installs a tab content
 * builder and connects three LiveData streams of the inherited viewModel to handlers. Date-range
 * events are logged once, voice item lists replace the adapter's items, and navigation events go
 * to handleEvent. All observers are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed.
 */
package app.callbacks6

import android.os.Bundle
import android.view.View
import app.display.DisplayItem
import my.beeline.hub.utils.Event
import logging.AppLogger
import app.tabs3.MainTabsConfig

class DashboardFragment2 : DetailedPagerFragment() {

    /**
     * One MainTabsConfig(25) is made per fragment instance and handed to setupAdapter.
     */
    val contentBuilder = MainTabsConfig(25)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The superclass setup runs before the adapter and observers are attached.
        super.onViewCreated(view, bundle)
        setupAdapter(contentBuilder)
        val onDetailedData = { event: Any? -> if ((event as Event<Unit>).getContentIfNotHandled() != null) AppLogger.log("detailed data loaded") }
        viewModel.dateRangeState.observe(viewLifecycleOwner) { onDetailedData(it) }
        // A null list is ignored. A non-null list is copied into a mutable list before
        // updateItems, then a pre-draw listener is added to rvItems.
        val onTextState = { items: Any? -> (items as List<DisplayItem>?)?.let { detailedDisplayAdapter.updateItems(it.toMutableList()); addPreDrawListener(mBinding.rvItems) } }
        viewModel.voiceItemsView.observe(viewLifecycleOwner) { onTextState(it) }
        val onShoppingMallState = { event: Any? -> handleEvent(event as Event<DatePickerAction>?) }
        viewModel.navigationEventsView.observe(viewLifecycleOwner) { onShoppingMallState(it) }
    }

    companion object {
        /**
         * DashboardDiModules kind 0 reads this value.
         */
        val DEFAULT_STATE: Int = 0
    }
}
