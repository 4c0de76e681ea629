/*
 * Lists the detail rows of a single transaction in a RecyclerView, above an optional title taken
 * from the fragment arguments. After the view is built, it posts Unit to the view model's state.
 * It then observes three streams: row lists for the adapter, navigation results that show an error
 * or set a new root destination, and results that go to the background-duration tracker. All
 * observers use the view lifecycle, so they are detached when the view is destroyed.
 */
package my.beeline.hub.ui.main.detailz.pager.v2.detailing.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import utils.autoCleared
import app.display.DisplayAdapter
import holders.TransactionDetailViewHolderFactory
import localization.Translator
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentTransactionDetailBinding
import navigation.destinations.RootComponentProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import navigation4.Router
import tracking.BackgroundDurationTracker
import transactiondetail.SubscriptionsViewModel

class TransactionDetailFragment : Fragment() {

    private val viewModel: SubscriptionsViewModel by viewModel()
    internal val backgroundDurationTracker: BackgroundDurationTracker by inject()
    /**
     * Holds the binding from onCreateView; read it only while the view exists.
     */
    private var mBinding: FragmentTransactionDetailBinding by autoCleared()
    private val translator: Translator by inject()
    private val router: Router by inject()
    internal val rootComponentProvider: RootComponentProvider by inject()
    private val viewHolderFactory = TransactionDetailViewHolderFactory(25)

    /**
     * Rebuilt on every onViewCreated and bound to the current RecyclerView; row updates go through
     * it.
     */
    var adapter: DisplayAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTransactionDetailBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.apply {
            val detailingRecyclerView = recyclerView
            val title = arguments?.getString(OPERATION_TITLE)
            titleView.apply {
                // A missing OPERATION_TITLE argument hides the title entirely rather than showing
                // empty text.
                if (title == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = title
                }
            }
            adapter = DisplayAdapter(detailingRecyclerView, viewHolderFactory)
            detailingRecyclerView.adapter = adapter
            // With nested scrolling off, the list does not take part in nested scrolling with an
            // enclosing scrolling parent.
            detailingRecyclerView.isNestedScrollingEnabled = false
            // This tells RecyclerView that adapter content changes do not alter the list's own
            // size.
            detailingRecyclerView.setHasFixedSize(true)
        }
        // Posted on each view creation, including when the fragment's view is rebuilt; postValue
        // delivers later on the main thread.
        viewModel.state.postValue(Unit)

        viewModel.combinedState.observe(viewLifecycleOwner) { items ->
            adapter?.setItems(items)
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                // Loading needs no UI reaction here.
                Status.LOADING -> Unit
                // The resource's message is resolved through the translator before the router
                // shows it.
                Status.ERROR -> router.showError(translator.getString(resource.message))
                // On success, the destination carried in the resource replaces the root
                // destination.
                Status.SUCCESS -> rootComponentProvider.setRootDestination(destination = resource.data)
            }
        })
        viewModel.resultEvents.observe(viewLifecycleOwner) { result ->
            backgroundDurationTracker.track(requireContext(), result)
        }
    }

    companion object {
        /**
         * This is the argument key shared with TransactionDetailActivity, which writes the title
         * under it.
         */
        const val OPERATION_TITLE = "operation_title"
    }
}
