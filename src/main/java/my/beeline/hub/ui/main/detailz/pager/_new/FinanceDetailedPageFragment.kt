/*
 * Finance page of the detailed view. Once the base class has set up the view, it builds the items
 * adapter from the finance view holder factory. It then sends the view model's finance display
 * items and date filter events to the inherited handlers. It also observes load errors and passes
 * each not yet handled error, with the fragment's context, to the injected exception handler.
 */
package my.beeline.hub.ui.main.detailz.pager._new

import android.os.Bundle
import android.view.View
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.factory.FinanceDetailedPageItemViewHolderFactory
import org.koin.android.ext.android.inject

class FinanceDetailedPageFragment : DetailedPageFragment() {

    private val itemViewHolderFactory = FinanceDetailedPageItemViewHolderFactory()
    /**
     * Koin resolves this on first use, inside the error observer.
     */
    private val exceptionHandler: ExceptionHandler by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initItemsAdapter(itemViewHolderFactory)
        // Observed only to keep the loading source active
        detailedPageViewModel.loadItems.observe(viewLifecycleOwner) { }
        detailedPageViewModel.financeDisplayItems.observe(viewLifecycleOwner, ::handleDisplayItems)
        detailedPageViewModel.dateFilterEventLiveData.observe(viewLifecycleOwner, ::handleFilterEvent)
        // A failed load shows the app's message for it (the server's, in a dialog)
        detailedPageViewModel.errorLiveData.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { exceptionHandler.handle(requireContext(), it) } }
    }

    companion object {
        fun newInstance(): FinanceDetailedPageFragment = FinanceDetailedPageFragment()
    }
}
