/*
 * Shows a detailing chart list in a vertical RecyclerView, backed by a view model shared with the
 * host activity. Observers set up in onViewCreated push each new list of display items into the
 * adapter. They also hide the list while the loading status is LOADING, so the binding and adapter
 * are created before the observers.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentDetailingChartBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DetailingChartFragment : BaseFragment() {

    /**
     * The view model is scoped to the host activity, so other fragments of that activity get the
     * same instance.
     */
    private val viewModel: DetailingChartViewModel by sharedViewModel()
    private val viewHolderFactory = DetailingChartViewHolderFactory()

    private var mBinding: FragmentDetailingChartBinding by autoCleaned()

    private lateinit var displayAdapter: DisplayAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDetailingChartBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        displayAdapter = DisplayAdapter(mBinding.recyclerView, viewHolderFactory)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The list moves with an enclosing scroll container instead of scrolling on its own.
            isNestedScrollingEnabled = false
            adapter = displayAdapter
        }

        viewModel.getDetailedChartResponse().observe(viewLifecycleOwner, ::handleDetailedChartResponse)
        // peekContent reads the status without consuming it, so every delivery updates visibility,
        // including the replay to a new observer after the view is recreated.
        viewModel.loadingStatus.observe(viewLifecycleOwner) { handleLoadingStatus(it.peekContent() == Status.LOADING) }
    }

    private fun handleDetailedChartResponse(items: List<DisplayItem>) {
        // The adapter gets a new mutable copy, not the list held by the LiveData.
        displayAdapter.update(items.toMutableList())
    }

    private fun handleLoadingStatus(isLoading: Boolean) {
        // Any status other than LOADING shows the list again.
        mBinding.recyclerView.isVisible = !isLoading
    }
}
