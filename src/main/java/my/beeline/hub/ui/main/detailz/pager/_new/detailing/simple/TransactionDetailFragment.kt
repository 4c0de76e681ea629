/*
 * Shows the detail rows of one transaction under an optional title. The title comes from the
 * arguments that getInstance writes. onViewCreated binds the title, builds a DisplayAdapter over
 * rvList, asks TransactionDetailViewModel to load, and then observes displayItems and
 * errorLiveData. Each item list replaces the adapter content. showError turns each error into an
 * icon and texts on the error panel, or, for an expired session, into a move to the PIN screen.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentTransactionDetailBinding
import my.beeline.hub.navigation.PinScreen
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.NoDataException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.main.detailz.pager._new.detailing.simple.viewholders.TransactionDetailViewHolderFactory
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionDetailFragment : BaseFragment() {

    private var mBinding by autoCleaned<FragmentTransactionDetailBinding>()

    private val sessionExpiredHolder: SessionExpiredHolder by inject()
    private val viewModel: TransactionDetailViewModel by viewModel()
    private val viewHolderFactory = TransactionDetailViewHolderFactory()
    /**
     * Rebuilt on each onViewCreated and null until the first view exists, which is why the
     * observer calls it with a safe call.
     */
    var displayAdapter: DisplayAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentTransactionDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(mBinding) {

            with(mBinding) {
                val title = arguments?.getString(KEY_OPERATION_TITLE)
                // With no arguments, as when the fragment is not built through getInstance, the
                // title row is hidden rather than left empty.
                if (title == null) {
                    tvTitle.visibility = View.GONE
                } else {
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text = title
                }
            }

            displayAdapter = DisplayAdapter(rvList, viewHolderFactory)
            rvList.apply {
                adapter = displayAdapter
                isNestedScrollingEnabled = false
                // Nested scrolling is turned off, and the RecyclerView is told that its own size
                // does not depend on the adapter's contents.
                setHasFixedSize(true)
            }
        }

        // Loading before the observers are attached still works: the trigger value waits in the
        // LiveData chain, which only runs once displayItems has the active observer set up below.
        viewModel.loadTransaction()

        viewModel.displayItems.observe(viewLifecycleOwner) {
            // The list is copied into a new mutable list before the adapter gets it.
            displayAdapter?.update(it.toMutableList())
        }
        viewModel.loadingStatus.observe(viewLifecycleOwner) {
        }
        // Only content that getContentIfNotHandled hands back reaches showError; a null result
        // shows nothing.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showError(it) }
        }
    }

    /**
     * Chooses the error look by exception type. A SessionExpiredException instead marks the
     * session expired and replaces the current screen with PinScreen. Any type not listed falls
     * through to the server error texts.
     */
    private fun showError(e: Exception) {
        with(mBinding) {
            llError.visibility = View.VISIBLE
            when (e) {
                is NoDataException -> {
                    ivError.setImageResource(R.drawable.ic_error_no_data)
                    tvErrorTitle.visibility = View.GONE
                    tvErrorTitle.text = localizationManager.getString("no_data_for_galravel")
                    tvErrorMessage.text = localizationManager.getString("no_data_for_galravel")
                }
                is NetworkException -> {
                    ivError.setImageResource(R.drawable.ic_error_network)
                    tvErrorTitle.visibility = View.VISIBLE
                    tvErrorTitle.text = localizationManager.getString("no_internet_alert")
                    tvErrorMessage.text = localizationManager.getString("no_internet_alert_details")
                }
                is SessionExpiredException -> {
                    sessionExpiredHolder.expireSession()
                    router.replace(PinScreen())
                }
                else -> {
                    ivError.setImageResource(R.drawable.ic_error_server)
                    tvErrorTitle.visibility = View.VISIBLE
                    tvErrorTitle.text = localizationManager.getString("server_error_not_available_galravel")
                    tvErrorMessage.text = localizationManager.getString("server_error_repairing")
                }
            }
        }
    }

    companion object {
        private const val KEY_OPERATION_TITLE = "operation_title"

        /**
         * Puts the title into the arguments bundle that onViewCreated reads.
         */
        fun getInstance(title: String): TransactionDetailFragment {
            return TransactionDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_OPERATION_TITLE, title)
                }
            }
        }
    }
}
