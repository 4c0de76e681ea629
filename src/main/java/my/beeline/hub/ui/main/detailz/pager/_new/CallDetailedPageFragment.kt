/*
 * A call-details page that reuses the DetailedPageFragment setup with a call-specific view holder
 * factory. Once the base view exists it builds the adapter, keeps loadItems observed, renders
 * callDisplayItems and routes date-filter events to handleFilterEvent.
 */
package my.beeline.hub.ui.main.detailz.pager._new

import android.os.Bundle
import android.view.View
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.factory.CallDetailedPageItemViewHolderFactory

class CallDetailedPageFragment : DetailedPageFragment() {

    private val callItemViewHolderFactory = CallDetailedPageItemViewHolderFactory()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initItemsAdapter(callItemViewHolderFactory)

        // подписка держит загрузку активной
        detailedPageViewModel.loadItems
            .observe(viewLifecycleOwner) { }

        detailedPageViewModel.callDisplayItems
            .observe(viewLifecycleOwner) { items ->
                detailedDisplayAdapter.update(items.toMutableList())
                // Re-runs the empty-state sizing after each update, so the placeholder fills the
                // space the new items leave.
                mBinding.rvItems.setTreeObserver()
            }

        detailedPageViewModel.dateFilterEventLiveData
            .observe(viewLifecycleOwner) { event ->
                handleFilterEvent(event)
            }
    }

    companion object {
        fun newInstance(): CallDetailedPageFragment {
            return CallDetailedPageFragment()
        }
    }
}
