package app.callbacks6

import common.ItemsObserver
import listeners.NavigationObserver
import app.tabs3.ProfileTabsConfig
import observers.StatusObserver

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
        viewModel.dateRangeState.observe(viewLifecycleOwner, Observer(StatusObserver(1)))
        // Only finance items are observed here; the voice, SMS and internet lists are not bound to
        // this adapter.
        viewModel.financeItemsView.observe(viewLifecycleOwner, Observer(ItemsObserver(1, this)))
        viewModel.navigationEventsView.observe(viewLifecycleOwner, Observer(NavigationObserver(1, this)))
    }

    companion object {
        @JvmField
        val initialIndex = 0
    }
}
