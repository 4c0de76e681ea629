package app.callbacks6

import common.ItemsObserver
import listeners.NavigationObserver
import listing.ItemsAdapter
import observers.StatusObserver

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

class SubscriptionsFragment : DetailedPagerFragment() {

    val adapter = ItemsAdapter(25)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter(adapter)
        // The view lifecycle owner ends these observers when the view is destroyed, so recreating
        // the view does not register them twice.
        getViewModel().dateRangeState.observe(viewLifecycleOwner, Observer(StatusObserver(1)))
        // Only finance items are observed here; the voice, SMS and internet lists are not bound to
        // this adapter.
        getViewModel().financeItemsView.observe(viewLifecycleOwner, Observer(ItemsObserver(1, this)))
        getViewModel().navigationEventsView.observe(viewLifecycleOwner, Observer(NavigationObserver(1, this)))
    }

    companion object {
        @JvmField
        val initialIndex = 0
    }
}
