package app.callbacks6

import app.display.DisplayItem
import my.beeline.hub.utils.Event
import app.tabs3.ProfileTabsConfig

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

class SubscriptionsFragment : DetailedPagerFragment() {

    val adapter = ProfileTabsConfig(25)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter(adapter)
        // The view lifecycle owner ends these observers when the view is destroyed, so recreating
        // the view does not register them twice.
        // Observed only to keep the date-range source active; the values are not read here.
        viewModel.dateRangeState.observe(viewLifecycleOwner, Observer<Any?> { })
        // Only finance items are observed here; the voice, SMS and internet lists are not bound to
        // this adapter.
        viewModel.financeItemsView.observe(viewLifecycleOwner, Observer<Any?> { items: Any? -> (items as List<DisplayItem>?)?.let { detailedDisplayAdapter.updateItems(it.toMutableList()); addPreDrawListener(mBinding.rvItems) } })
        viewModel.navigationEventsView.observe(viewLifecycleOwner, Observer<Any?> { event: Any? -> handleEvent(event as Event<DatePickerAction>?) })
    }

    companion object {
        @JvmField
        val initialIndex = 0
    }
}
