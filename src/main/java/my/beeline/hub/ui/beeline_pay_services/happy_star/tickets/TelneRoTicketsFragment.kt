/*
 * Shows a paged list of tickets from a view model, growing it as the user scrolls and swapping the
 * list for an error panel when loading fails or returns nothing. onViewCreated sets up the list,
 * its scroll listener and three LiveData observers. Each delivered page goes to updateContent,
 * which appends it, and errors go to showError. The scroll listener's loadMoreTriggered flag is
 * state shared between these paths: updateContent clears it on every delivery, and the loading
 * observer reads it to decide on the refresh spinner. A swipe refresh empties the adapter before
 * asking the view model for fresh data, so the new first page is inserted from position zero.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.R
import my.beeline.hub.analytics.TelneRoAnalytics
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentTelneRoTicketsBinding
import my.beeline.hub.navigation.PinScreen
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.NoDataException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseFragment
import app.phone.EndlessScrollListener as InfiniteScrollListener
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelneRoTicketsFragment : BaseFragment(), InfiniteScrollListener.OnLoadMoreListener {
    private val viewModel by viewModel<TelneRoTicketsViewModel>()
    private val analytics by inject<TelneRoAnalytics>()
    private val sessionExpiredHolder by inject<SessionExpiredHolder>()
    private var mBinding: FragmentTelneRoTicketsBinding by autoCleaned()

    private lateinit var adapter: DisplayAdapter
    internal lateinit var infiniteScrollListener: InfiniteScrollListener

    /**
     * A null or empty page has two meanings. With nothing listed yet it means there are no
     * tickets, so the error panel shows. With earlier pages listed it marks the end of the data.
     * For example, three rows shown plus an empty page sets isExhausted instead of showing an
     * error.
     */
    private fun updateContent(data: List<DisplayItem>?) {
        // Cleared before anything else, so the next LOADING status shows the spinner again unless
        // a scroll sets the flag first.
        infiniteScrollListener.loadMoreTriggered = false
        if (data.isNullOrEmpty()) {
            if (adapter.itemCount == 0) {
                showError(NoDataException())
            } else {
                infiniteScrollListener.isExhausted = true
            }
            return
        }

        val binding = mBinding
        binding.swipeRefresh.isRefreshing = false

        binding.llError.root.visibility = View.GONE
        binding.rvList.visibility = View.VISIBLE

        // Insertion is announced after the existing rows. With 10 rows and a page of 5, positions
        // 10 to 14 are reported, and earlier rows are not rebound.
        val positionStart = adapter.itemCount
        adapter.addAll(data)
        adapter.notifyItemRangeInserted(positionStart, data.size)
    }

    @Suppress("ComplexMethod")
    fun showError(error: Exception) {
        val binding = mBinding
        binding.swipeRefresh.isRefreshing = false

        binding.llError.root.visibility = View.VISIBLE
        binding.rvList.visibility = View.GONE
        with(binding.llError) {
            when (error) {
                is NoDataException -> {
                    ivError.setImageResource(R.drawable.ic_error_no_data)
                    tvErrorTitle.visibility = View.GONE
                    tvErrorMessage.setText(R.string.no_data_for_tickets)
                }
                is NetworkException -> {
                    ivError.setImageResource(R.drawable.ic_error_network)
                    tvErrorTitle.visibility = View.VISIBLE
                    tvErrorTitle.setText(R.string.no_internet_alert)
                    tvErrorMessage.setText(R.string.no_internet_alert_details)
                }
                is SessionExpiredException -> {
                    sessionExpiredHolder.expireSession()
                    router.replace(PinScreen())
                }
                else -> {
                    ivError.setImageResource(R.drawable.ic_error_server)
                    tvErrorTitle.visibility = View.VISIBLE
                    tvErrorTitle.setText(R.string.server_error_alert)
                    tvErrorMessage.setText(R.string.server_error_alert_details)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTelneRoTicketsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onLoadMore() {
        viewModel.loadNextPage()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen is counted as another opening.
        analytics.ticketsScreenOpened()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = mBinding
        val linearLayoutManager = LinearLayoutManager(context)
        // The listener gets the same layout manager that the list is given below.
        infiniteScrollListener = InfiniteScrollListener(linearLayoutManager, this).also {
            it.loadMoreTriggered = false
        }
        // Assigned before the observers are registered, because updateContent reads the adapter's
        // item count on the first delivery.
        adapter = DisplayAdapter(binding.rvList, TelneRoTicketsDisplayViewHolderFactory())
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = linearLayoutManager
        binding.rvList.addOnScrollListener(infiniteScrollListener)

        viewModel.telneRoTickets.observe(viewLifecycleOwner) { updateContent(it) }

        viewModel.loadingStatus.observe(viewLifecycleOwner) {
            when (it?.getContentIfNotHandled()) {
                // The spinner is skipped while loadMoreTriggered is set, so paging loads started
                // by scrolling do not show it.
                Status.LOADING -> if (infiniteScrollListener.loadMoreTriggered.not()) {
                    binding.swipeRefresh.isRefreshing = true
                }
                // No content to act on for this event, so the spinner keeps its state.
                null -> Unit
                else -> binding.swipeRefresh.isRefreshing = false
            }
        }

        // Only content returned by getContentIfNotHandled reaches showError. A null result shows
        // nothing.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { showError(it) } }

        mBinding.swipeRefresh.setOnRefreshListener {
            // The refreshed first page replaces the list, and paging may go on past it again.
            adapter.clear()
            infiniteScrollListener.isExhausted = false
            viewModel.refresh()
        }
    }
}
