/*
 * Shows the ticket list with pull-to-refresh and feeds view-model results into a list it shares
 * with TicketsAdapter. Each refresh clears filterQuery and posts refreshTrigger. ticketsResult
 * replaces the list contents, ticketResult opens a dialog for a chosen ticket, refreshResult can
 * stop the spinner, and isLoading toggles the loading button and the list. Results arrive wrapped
 * in Event and are acted on only when getContentIfNotHandled returns content.
 */
package app.transport.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle3.ErrorReporter
import my.beeline.hub.databinding.FragmentTransportTicketsBinding
import my.beeline.hub.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class TransportTicketsFragment : Fragment() {
    internal val binding by viewBinding { fragment: Fragment -> FragmentTransportTicketsBinding.bind(fragment.requireView()) }

    /**
     * This is the same instance the adapter reads, so it must only change together with a notify
     * call on the adapter.
     */
    private val items = ArrayList<Any>()

    internal val viewModel: TransportTicketsViewModel by viewModel()

    private val errorReporter: ErrorReporter by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_refresh_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = TicketsAdapter(items, viewModel.itemCallback)
            refreshLayout.setOnRefreshListener {
                viewModel.filterQuery = null
                viewModel.refreshTrigger.postValue(Unit)
            }
        }
        // Starts the first load when the view is created, the same way pull-to-refresh does.
        viewModel.filterQuery = null
        viewModel.refreshTrigger.postValue(Unit)

        viewModel.ticketsResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                val oldSize = items.size
                items.clear()
                // Removal of the old range is reported before the insertion, so the adapter never
                // sees a count that differs from items.size.
                binding.recyclerView.adapter?.notifyItemRangeRemoved(0, oldSize)
                items.addAll(it)
                binding.recyclerView.adapter?.notifyItemRangeInserted(0, items.size)
                // Posted so the parent's recyclerViewApply runs on a later message-loop pass,
                // after this update. It does nothing when the parent is not a
                // ListTransportFragment.
                binding.recyclerView.post { (parentFragment as? ListTransportFragment)?.recyclerViewApply() }
            }
        }

        viewModel.ticketResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                ItemDialog.show(childFragmentManager, it)
            }
        }

        viewModel.refreshResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The spinner is stopped only on false, and a true result leaves it running.
                if (!it) binding.refreshLayout.isRefreshing = false
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The loading button shows only while loading with an empty list. The list hides while
            // loading or when it is empty, so loading=false with no items hides both.
            binding.buttonLoading.isGone = it.not() || items.isNotEmpty()
            binding.recyclerView.isGone = it || items.isEmpty()
        }
    }
}
