/*
 * Internet page of the detailed view. After the base setup it builds the items adapter from the
 * internet view holder factory and keeps the view model's loading source observed. It then sends
 * internet display items and date filter events to the inherited handlers.
 */
package my.beeline.hub.ui.main.detailz.pager._new

import android.os.Bundle
import android.view.View
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.factory.InternetDetailedPageItemViewHolderFactory

class InternetDetailedPageFragment : DetailedPageFragment() {

    private val itemViewHolderFactory = InternetDetailedPageItemViewHolderFactory()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is done before any observer is registered.
        initItemsAdapter(itemViewHolderFactory)
        // Observed only to keep the loading source active
        detailedPageViewModel.loadItems.observe(viewLifecycleOwner) { }
        detailedPageViewModel.internetDisplayItems.observe(viewLifecycleOwner, ::handleDisplayItems)
        detailedPageViewModel.dateFilterEventLiveData.observe(viewLifecycleOwner, ::handleFilterEvent)
    }

    companion object {
        fun newInstance(): InternetDetailedPageFragment = InternetDetailedPageFragment()
    }
}
