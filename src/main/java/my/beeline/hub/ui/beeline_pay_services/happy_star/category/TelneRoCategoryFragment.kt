/*
 * Shows a list of categories from the view model in a RecyclerView, and swaps it for an error
 * panel when the list is null or empty, or a request fails. onViewCreated builds the adapter
 * first, then subscribes to four LiveData streams and links swipe-to-refresh to
 * viewModel.refresh(). Each list goes through updateContent, which either shows the rows or falls
 * back to showError with NoDataException. Loading statuses drive the refresh spinner, error events
 * go to the injected ExceptionHandler, and initGameLiveData values are passed back to
 * viewModel.openGameWebView.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import my.beeline.hub.R
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentTelneRoCategoryBinding
import my.beeline.hub.navigation.PinScreen
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.NoDataException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelneRoCategoryFragment : BaseFragment() {

    private val viewModel: TelneRoCategoryViewModel by viewModel()

    private var mBinding by autoCleaned<FragmentTelneRoCategoryBinding>()

    private val sessionExpiredHolder by inject<SessionExpiredHolder>()

    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * Assigned in onViewCreated before any observer is registered, so updateContent always finds
     * it initialised.
     */
    lateinit var adapter: DisplayAdapter

    private fun updateContent(list: List<DisplayItem>?) {
        // Null and empty lists are treated alike, so emptyList() shows the no-data panel rather
        // than an empty RecyclerView.
        if (!list.isNullOrEmpty()) {
            mBinding.llError.root.visibility = View.GONE
            mBinding.rvList.visibility = View.VISIBLE
            // toMutableList hands the adapter a new copy, not the observed list itself.
            adapter.update(list.toMutableList())
        } else
            showError(NoDataException())
    }

    private fun showError(exception: Exception) {
        // Visibility is switched before the type check, so every branch hides the list, including
        // session expiry.
        mBinding.llError.root.visibility = View.VISIBLE
        mBinding.rvList.visibility = View.GONE
        mBinding.llError.run {
            // The panel's views are reused across calls, so each branch sets the icon, the title
            // visibility and the message again rather than relying on an earlier state.
            when (exception) {
                is NoDataException -> {
                    ivError.setImageResource(R.drawable.ic_error_no_data)
                    // Only the no-data case hides the title; the network and server branches make
                    // it visible again.
                    tvErrorTitle.visibility = View.GONE
                    tvErrorMessage.setText(R.string.no_data)
                }
                is NetworkException -> {
                    ivError.setImageResource(R.drawable.ic_error_network)
                    tvErrorTitle.visibility = View.VISIBLE
                    tvErrorTitle.setText(R.string.no_internet_alert)
                    tvErrorMessage.setText(R.string.no_internet_alert_details)
                }
                is SessionExpiredException -> {
                    // The session is marked expired before this screen is replaced with PinScreen;
                    // no panel text is set in this branch.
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
        mBinding = FragmentTelneRoCategoryBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recycler Initialization
        adapter = DisplayAdapter(
            mBinding.rvList,
            TelneRoCategoryDisplayViewHolderFactory()
        )

        mBinding.rvList.adapter = adapter
        mBinding.rvList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )

        // LiveData subscription
        viewModel.telneRoCategories.observe(viewLifecycleOwner) {
            updateContent(it)
        }

        viewModel.loadingStatus.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                // isRefreshing is true only while the status is LOADING; any other status stops
                // the spinner.
                mBinding.swipeRefresh.isRefreshing = it == Status.LOADING
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }

        viewModel.initGameLiveData.observe(viewLifecycleOwner) {
            openMbankSDK(it)
        }

        // A pull only asks the view model to reload; the spinner and the list update through the
        // observers above.
        mBinding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    // Errors of the game and category requests, each shown once.
    private fun showErrorDialog(event: Event<Exception>) {
        event.getContentIfNotHandled()?.let { exceptionHandler.handle(requireContext(), it) }
    }

    // A started game session opens in the game web view.
    private fun openMbankSDK(session: TelneRoGameSessionModel) {
        viewModel.openGameWebView(session)
    }

}
