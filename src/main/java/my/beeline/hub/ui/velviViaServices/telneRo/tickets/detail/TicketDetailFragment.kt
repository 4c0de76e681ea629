/*
 * Shows one lottery ticket and its content list, driven by a TicketDetailViewModel. onViewCreated
 * reads the bet id, logs it, and hands it to the view model. It then observes view-model LiveData
 * to fill the list, switch progress indicators and show errors. Each ticket file the view model
 * emits is stored and processed by TicketsObservableSource on the io scheduler. While that runs,
 * the action button is hidden and a loading bar is shown, and the button comes back whether
 * processing succeeds or fails. Those subscriptions live in ticketDisposables, which is cleared
 * when the view is destroyed.
 */
package my.beeline.hub.ui.velviViaServices.telneRo.tickets.detail

import app.display.DisplayAdapter
import app.screens3.TelneRoScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import databinding.FragmentHappyStarTicketBinding
import app.lifecycle3.ErrorReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.R
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import navigation.destinations.RootComponentProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.session.SessionExpiredHolder
import app.config3.OdpSettings
import ticketdetail.TicketDetailViewModel
import ticketdetail.TicketsObservableSource
import my.beeline.hub.utils.Event
import app.phone.observeLifecycle
import vF.E_2
import yw.u_2

class TicketDetailFragment : Fragment() {

    companion object {
        const val BUNDLE_KEY_BET_ID = "betId"
    }

    internal val viewModel: TicketDetailViewModel by viewModel()

    /**
     * Stays -1 until onViewCreated reads the arguments.
     */
    internal var betId = -1L
    internal val analytics by inject<TelneRoScreen>()
    private val userSession by inject<OdpSettings>()
    private val authRepository by inject<ErrorReporter>()
    private val ticketRepository by inject<u_2>()
    private val idProvider by inject<RootComponentProvider>()
    private val sessionState by inject<SessionExpiredHolder>()

    private var mBinding: FragmentHappyStarTicketBinding by observeLifecycle()
    private var adapter: DisplayAdapter? = null
    /**
     * This holds the last file emitted by viewModel.ticketFile. While it is null, loadTickets does
     * nothing.
     */
    internal var ticketsSource: E_2? = null
    private val ticketDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen before the fragment reaches STARTED, which is why it is done
        // here. When an activity launched through this contract returns, loadTickets reruns with
        // the stored file.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadTickets() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_happy_star_ticket, container, false)
        mBinding = FragmentHappyStarTicketBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both a null arguments bundle and a missing key give -1.
        betId = arguments?.getLong(BUNDLE_KEY_BET_ID, -1) ?: -1
        analytics.logEvent("payments_lottery_ ticket_click", mapOf("betId" to betId))
        viewModel.ticketId = betId
        // The id is posted as well as assigned. postValue delivers it to ticketIdEvent observers
        // later, on the main thread.
        viewModel.ticketIdEvent.postValue(Event(betId))

        with(mBinding) {
            adapter = DisplayAdapter(ticketsRecyclerView) {}
            ticketsRecyclerView.adapter = adapter
            // With nested scrolling off, the list does not scroll on its own inside its parent.
            ticketsRecyclerView.isNestedScrollingEnabled = false
        }

        viewModel.ticketItems.observe(viewLifecycleOwner) { items -> adapter?.setItems(items) }
        // The error LiveData has to carry an Exception, because showError takes one.
        viewModel.error.observe(viewLifecycleOwner, Observer(::showError))
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            mBinding.contentProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        // The details button and its spinner swap places. While loading, only the spinner is
        // visible.
        viewModel.detailsLoading.observe(viewLifecycleOwner) { isLoading ->
            mBinding.detailsButton.visibility = if (isLoading) View.GONE else View.VISIBLE
            mBinding.detailsProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        // Each new file replaces the previous source and starts processing again.
        viewModel.ticketFile.observe(viewLifecycleOwner) { file ->
            ticketsSource = file
            loadTickets()
        }

        with(mBinding) {
            actionButton.setOnClickListener {
                viewModel.fetchTicketPrintInfo()
            }

            detailsButton.setOnClickListener {
                viewModel.fetchTicketDetails()
            }
        }
    }

    override fun onDestroyView() {
        // Disposing the subscriptions before the view goes away keeps showContent from touching a
        // binding that is no longer there.
        ticketDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Reverses the visibility change made at the start of loadTickets.
     */
    internal fun showContent() = with(mBinding) {
        actionButton.visibility = View.VISIBLE
        loadingBar.visibility = View.GONE
    }

    // Handles the received ticket file off the main thread, then restores the button
    internal fun loadTickets() {
        // Returns before touching any view when no file has arrived yet.
        val source = ticketsSource ?: return

        with(mBinding) {
            actionButton.visibility = View.GONE
            loadingBar.visibility = View.VISIBLE

            // The work runs on an io thread, and showContent runs on the main thread because it
            // changes views. Success and error both end in showContent. Calling again while a run
            // is still pending starts a second subscription alongside the first.
            ticketDisposables.add(Single.create(TicketsObservableSource(source, this@TicketDetailFragment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showContent() }, { showContent() }))
        }
    }

    /**
     * The list is hidden and the empty state is shown for every error. For a
     * SessionExpiredException, the empty state keeps whatever icon and text it already had.
     */
    internal fun showError(error: Exception) {
        mBinding.emptyState.apply {
            root.visibility = View.VISIBLE
        }
        mBinding.ticketsRecyclerView.visibility = View.GONE
        val isApiError = error is NetworkException
        with(mBinding.emptyState) {
            when {
                isApiError -> {
                    icon.setImageResource(R.drawable.ic_icon_link)
                    subtitle.visibility = View.VISIBLE
                    subtitle.setText(R.string.not_connected_network_error_message)
                    title.setText(R.string.not_connected_network_error_title)
                }
                error is SessionExpiredException -> {
                    // The session is marked expired before g is called with the root component.
                    sessionState.expireSession()
                    ticketRepository.g(idProvider.getRootComponent())
                }
                else -> {
                    icon.setImageResource(R.drawable.ic_icon_block)
                    subtitle.visibility = View.VISIBLE
                    subtitle.setText(R.string.internal_error_message)
                    title.setText(R.string.internal_error_title)
                }
            }
        }
    }
}
