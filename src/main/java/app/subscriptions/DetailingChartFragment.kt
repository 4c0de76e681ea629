/*
 * Shows a vertical list of display items taken from the activity-scoped SubscriptionsViewModel.
 * onCreateView must store the binding before onViewCreated reads mBinding to build the adapter and
 * the RecyclerView. After that, each emission of the items LiveData repopulates the adapter. The
 * status LiveData is also observed, but none of its branches changes the view.
 */
package app.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.FragmentDetailingChartBinding
import app.display.DisplayAdapter
import app.phone.observeLifecycle
import localization.Translator
import my.beeline.hub.data.models.custom.Status
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DetailingChartFragment : Fragment() {
    /**
     * Scoped to the host activity, so any fragment of that activity that uses activityViewModel
     * gets this same instance and its LiveData.
     */
    private val viewModel: SubscriptionsViewModel by activityViewModel()
    private val service by inject<Translator>()
    private val itemSpacing = SpaceItemDecoration(25)
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var displayAdapter: DisplayAdapter

    private var mBinding: FragmentDetailingChartBinding by observeLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDetailingChartBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding and adapter are created again for each new view, so the adapter never points at
        // a destroyed RecyclerView.
        displayAdapter = DisplayAdapter(mBinding.recyclerView, itemSpacing)
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Keeps the RecyclerView out of nested scrolling with a scrolling parent.
            isNestedScrollingEnabled = false
            adapter = displayAdapter
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.items.observe(
            viewLifecycleOwner,
            Observer {
                displayAdapter.populate(it)
            }
        )

        viewModel.status.observe(
            viewLifecycleOwner,
            Observer {
                when (it.getContentIfNotHandled()) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                    }
                    else -> {
                    }
                }
            }
        )
    }
}
