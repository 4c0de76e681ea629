/*
 * Shows a pull-to-refresh list of category cards driven by the AddAccountClickListener view model.
 * onCreateView inflates the binding, and onViewCreated connects a DisplayAdapter to the recycler
 * view and then observes four LiveData streams. Errors and actions go back to the view model's
 * handlers, loading drives the refresh spinner, and content is submitted to the adapter. A refresh
 * swipe calls invalidate, and showError replaces the list with the empty-state view, filled
 * according to the exception type.
 */
package ui.telnero

import my.beeline.hub.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.p_2
import databinding.FragmentHappyStarCategoryBinding
import navigation.destinations.RootComponentProvider
import app.display.DisplayAdapter
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.NoDataException
import my.beeline.hub.network.SessionExpiredException
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.BackgroundDurationTracker
import utils.observeLifecycle

class TelneRoCategoryFragment : Fragment() {

    internal val viewModel: AddAccountClickListener by viewModel()

    private var mBinding: FragmentHappyStarCategoryBinding by observeLifecycle()
    internal var adapter: DisplayAdapter? = null
    private val sessionState: BackgroundDurationTracker by inject()
    private val subscriptionViewModel: Router by inject()

    private val sessionMessageProvider: RootComponentProvider by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentHappyStarCategoryBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val upsellsViewHolderFactory = TelneRoCategoryViewHolderFactory(25)

        val recyclerView = mBinding.recyclerView

        adapter = DisplayAdapter(recyclerView, upsellsViewHolderFactory)

        recyclerView.adapter = adapter

        recyclerView.g(
            p_2(
                context
            )
        )

        // The binding of this view is captured once, so the loading lambda does not read the
        // delegated property later.
        val binding = mBinding

        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again once for each new view instead of piling up.
        viewModel.errorEvents.observe(viewLifecycleOwner) { viewModel.handleOnErrorEvent(it) }

        viewModel.loadingState.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }

        viewModel.contentData.observe(viewLifecycleOwner) { adapter?.submitList(it) }

        viewModel.actionEvents.observe(viewLifecycleOwner) { viewModel.handleActionEvent(it) }

        mBinding.refreshLayout.setOnRefreshListener { viewModel.invalidate() }
    }

    /**
     * The empty state is made visible and the list hidden before the branch runs. Branches are
     * tried in order, so the first matching exception type wins.
     */
    fun showError(e: Exception) {
        val binding = mBinding
        val es = binding.emptyState
        es.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE

        val errorImageView = es.imageView
        val errorSubtitleView = es.subtitleView
        val errorTitleView = es.titleView


        when (e) {
            is NoDataException -> {
                errorImageView.setImageResource(R.drawable.ic_gray_coupon)
                // No data has no subtitle, so the subtitle is hidden here. The other display
                // branches make it visible again, because the same view is reused across calls.
                errorSubtitleView.visibility = View.GONE
                errorTitleView.setText(R.string.upsells_empty_state_title)
            }

            is NetworkException -> {
                errorImageView.setImageResource(R.drawable.no_internet_connection)
                errorSubtitleView.visibility = View.VISIBLE
                errorSubtitleView.setText(R.string.error_no_internet_subtitle)
                errorTitleView.setText(R.string.error_no_internet_title)
            }

            is SessionExpiredException -> {
                // This branch leaves the empty-state image and texts as they were. It marks the
                // session as expired before navigating to the root component.
                sessionState.sessionExpired = true
                subscriptionViewModel.navigateTo(sessionMessageProvider.rootComponent)
            }

            else -> {
                errorImageView.setImageResource(R.drawable.app_global_error)
                errorSubtitleView.visibility = View.VISIBLE
                errorSubtitleView.setText(R.string.error_try_later_subtitle)
                errorTitleView.setText(R.string.error_try_later_title)
            }
        }
    }
}
