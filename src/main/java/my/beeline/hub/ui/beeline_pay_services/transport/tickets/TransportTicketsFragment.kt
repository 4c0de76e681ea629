/*
 * Hosts the transport ticket list, with pull-to-refresh and navigation to a ticket's details page.
 * The fragment owns a mutable list that it hands to the adapter by reference. It refills that list
 * whenever the view model publishes a new ticket list. The load status from the view model drives
 * the refresh spinner and routes success data, errors and loading back into the view model.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.ui.common.base.handleException
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentTransportTicketsBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransportTicketsFragment : BaseFragment() {

    internal val binding by viewBinding(FragmentTransportTicketsBinding::bind)
    val viewModel by viewModel<TransportTicketsViewModel>()
    private val exceptionHandler: ExceptionHandler by inject()
    /**
     * The adapter receives this same instance, so clearing and refilling it in place changes what
     * the adapter shows without creating a new adapter.
     */
    private val tickets = arrayListOf<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transport_tickets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = TransportTicketsAdapter(tickets, viewModel.onRecyclerViewItemClickListener)
        // A pull gesture starts a fresh load, and the spinner is then driven by the status
        // observer below.
        binding.swipeLayout.setOnRefreshListener {
            updateTickets()
        }
        viewModel.init()

        viewModel.updateTicketList.observe(viewLifecycleOwner) {
            tickets.clear()
            // peekContent reads the list even when it was already consumed, so a recreated view
            // fills again; navigation uses getContentIfNotHandled so it fires only once.
            tickets.addAll(it.peekContent())
            // The whole list is replaced, so all rows are rebound instead of reporting single
            // changes.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        viewModel.goToTicketPage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigate(
                    TransportTicketsFragmentDirections.actionFragmentOperationListToFragmentTransportDetails(
                        it
                    )
                )
            }
        }
        // LOADING turns the spinner on, while SUCCESS and ERROR turn it off before handing the
        // outcome to the view model.
        viewModel.resourceGetTransportTickets.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    binding.swipeLayout.isRefreshing = false
                    viewModel.handleSuccess()
                    viewModel.handleResult(result.data)
                }
                Status.ERROR -> {
                    binding.swipeLayout.isRefreshing = false
                    viewModel.handleError()
                    // requireContext throws if the fragment is no longer attached when the error
                    // arrives.
                    val context = requireContext()
                    exceptionHandler.handleException(result, context)
                }
                Status.LOADING -> {
                    binding.swipeLayout.isRefreshing = true
                    viewModel.handleLoading()
                }
            }
        }
        viewModel.showErrorPage.observe(viewLifecycleOwner) {

        }
    }

    fun updateTickets() {
        viewModel.loadTickets()
    }
}
