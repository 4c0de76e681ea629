/*
 * Shows the user's tickets in a pull-to-refresh list and keeps it in step with three view-model
 * streams. Pages from stateLiveData are appended, or replace the list after a refresh; single
 * items from resultLiveData replace any entry with the same gameId; statusLiveData only turns the
 * spinner on. Scrolling near the end calls onLoadMore, which advances the view model's page and
 * posts a load-more event. Pull-to-refresh sets pendingRefresh and resets the all-loaded flag
 * before asking for fresh tickets, and errors switch the list to an empty-state view whose image
 * and text depend on the exception type.
 */
package app.telnero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.display.DisplayAdapter
import app.phone.EndlessScrollListener
import my.beeline.hub.utils.Event
import app.phone.observeLifecycle
import app.screens3.TelneRoScreen
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.R
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentTelneRoTicketsBinding
import navigation.destinations.RootComponentProvider
import navigation4.Router
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.NoDataException
import my.beeline.hub.network.SessionExpiredException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import markers.PricePlanPaymentHolder

/**
 * Shows a paged list of tickets; each page arriving from the view model is appended to the
 * adapter's existing list, except the first page after a pull-to-refresh, which replaces it.
 */
class TelneRoTicketsFragment : Fragment(), EndlessScrollListener.OnLoadMoreListener {

    private val viewModel: PricePlanPaymentHolder by viewModel()
    /**
     * Used only to record a screen event each time the fragment resumes.
     */
    private val paymentsViewModel: TelneRoScreen by inject()
    private val sessionViewModel: SessionExpiredHolder by inject()
    private val router: Router by inject()
    private val tokenProvider: RootComponentProvider by inject()

    private var mBinding by observeLifecycle<FragmentTelneRoTicketsBinding>()
    private lateinit var adapter: DisplayAdapter
    /**
     * Created in onViewCreated; its loadingItem and loadedAllItems flags are set by the observers
     * and the refresh listener below.
     */
    internal lateinit var infiniteScrollListener: EndlessScrollListener
    /**
     * True from a pull-to-refresh until the next Success result, which then empties the list
     * before adding its page.
     */
    private var pendingRefresh = false

    override fun onLoadMore() {
        // Called by the scroll listener; the page counter is advanced before the one-shot
        // load-more event is posted.
        viewModel.page++
        viewModel.loadMoreEvent.postValue(Event(Unit))
    }

    override fun onResume() {
        super.onResume()
        paymentsViewModel.trackEvent("payments_lottery_tickets", emptyMap())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_happy_star_tickets, container, false).also {
            mBinding = FragmentTelneRoTicketsBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = mBinding
        val manager = LinearLayoutManager(context)
        binding.recyclerView.run {
            // The same LinearLayoutManager is handed to the scroll listener and set on the list,
            // so the listener reads positions from the manager that lays out the rows.
            infiniteScrollListener = EndlessScrollListener(manager, this@TelneRoTicketsFragment)
            infiniteScrollListener.loadMoreTriggered = false
            // Sets the RecyclerView's adapter and keeps the same instance in the fragment's field,
            // which the observers use to read and submit lists.
            adapter = DisplayAdapter(this) { TelneRoTicketsViewHolder(it) }.also {
                this@TelneRoTicketsFragment.adapter = it
            }
            layoutManager = manager
            addOnScrollListener(infiniteScrollListener)
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            when(it) {
                is TelneRoPaymentModel.Result.Success -> {
                    // Appends the new page to a copy of the current list (emptied after a refresh);
                    // submitting the same list instance would not be seen as a change.
                    adapter.submitList(adapter.currentList.toMutableList().also { list -> if (pendingRefresh) list.clear(); list.addAll(it.model.page.content) })
                    pendingRefresh = false
                    infiniteScrollListener.loadingItem = false
                    // Stops further paging once the list reaches the reported total: with
                    // totalElements 25 and pages of 10, sizes run 10, 20, 25 and the third page
                    // sets the flag; a null total counts as 0, so the first page already sets it.
                    if (adapter.currentList.size >= (it.model.page.totalElements ?: 0)) {
                        infiniteScrollListener.loadedAllItems = true
                    }
                    with(mBinding) {
                        refreshLayout.isRefreshing = false
                        recyclerView.visibility = View.VISIBLE
                        emptyState.root.visibility = View.GONE
                    }
                }
                is TelneRoPaymentModel.Result.Loading -> {
                    // A loading state hides both the list and the empty state, leaving only the
                    // refresh spinner.
                    with(mBinding) {
                        refreshLayout.isRefreshing = true
                        recyclerView.visibility = View.GONE
                        emptyState.root.visibility = View.GONE
                    }
                }
                is TelneRoPaymentModel.Result.Error -> showError(it.exception)
            }
        }

        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // Any ticket with the same gameId is removed and the incoming item is added at the
            // end; otherwise it is simply appended. isEmpty is read from the adapter's currentList
            // right after submitList.
            val isEmpty = adapter.submitList(adapter.currentList.toMutableList().also { list ->
                list.find {
                    item -> item is TelneRoTicketsItem && it is TelneRoTicketsItem && item.model.gameId == it.model.gameId
                }?.let { list.remove(it) }
                list.add(it)
            }).let { adapter.currentList.isEmpty() }

            with(binding) {
                refreshLayout.isRefreshing = false
                // When empty, the list's visibility is left as it was and only the empty state is
                // shown.
                if (isEmpty) {
                    emptyState.root.visibility = View.VISIBLE
                } else {
                    recyclerView.visibility = View.VISIBLE
                    emptyState.root.visibility = View.GONE
                }
            }
        }

        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                // Only LOADING is handled here; other statuses leave the spinner to the other
                // observers.
                Status.LOADING -> {
                    mBinding.refreshLayout.isRefreshing = true
                }
                else -> Unit
            }
        }

        mBinding.refreshLayout.setOnRefreshListener {
            // Set before refreshTickets so the next Success clears the list; the all-loaded flag
            // is reset so paging can resume after the fresh first page.
            pendingRefresh = true
            infiniteScrollListener.loadedAllItems = false
            viewModel.refreshTickets()
        }
    }

    internal fun showError(ex: Exception) {
        with(mBinding) {
            refreshLayout.isRefreshing = false
            val emptyBinding = emptyState
            emptyBinding.root.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            val imageView = emptyBinding.imageView
            val text = emptyBinding.title
            val extra = emptyBinding.subtitle
            // Picks the empty-state image and texts by exception type; any exception not listed
            // gets the generic error image and texts.
            when (ex) {
                is NoDataException -> {
                    imageView.setImageResource(R.drawable.empty_result)
                    extra.isVisible = false
                    text.setText(R.string.push_message_center_empty_result)
                }
                is NetworkException -> {
                    imageView.setImageResource(R.drawable.no_connection)
                    extra.isVisible = true
                    extra.setText(R.string.error_offline_message)
                    text.setText(R.string.error_offline_connection)
                }
                is SessionExpiredException -> {
                    // For an expired session, the session is marked expired and the router opens
                    // the root component; the empty state's image and texts are left unchanged.
                    sessionViewModel.expireSession()
                    router.open(tokenProvider.rootComponent)
                }
                else -> {
                    imageView.setImageResource(R.drawable.ic_empty_internal_error)
                    extra.isVisible = true
                    extra.setText(R.string.message_center_loading_error_message)
                    text.setText(R.string.error_error)
                }
            }
        }
    }
}
