/*
 * Shows B2B details month by month. The period view model drives loading, month picking and page
 * selection, while this fragment draws the progress overlay and error states and swaps in a child
 * details page. Resources from both view models go through handelStatus, which shows the content
 * container on success or an error panel chosen by exception type. When resourceUpdateDetailzPage
 * emits an id, the child back stack is cleared and a fresh page is placed in detailz_container.
 * Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
 */
package my.beeline.hub.ui.b2b.detailz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import my.beeline.hub.R
import my.beeline.hub.analytics.DetailsAnalytics
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentB2bDetailzBinding
import my.beeline.hub.libraries.monthpicker.MonthPickerDialog
import my.beeline.hub.navigation.PinScreen
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.NoDataException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class B2BMainDetailsFragment : BaseFragment() {
    private val analytics: DetailsAnalytics by inject()
    private val sessionHolder: SessionExpiredHolder by inject()
    private val periodViewModel: B2BDetailsPeriodViewModel by viewModel()
    private val b2bViewModel: B2BDetailsViewModel by viewModel()

    private var mBinding: FragmentB2bDetailzBinding by autoCleaned()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables onPrepareOptionsMenu below, which hides the search action while this screen is
        // shown.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentB2bDetailzBinding.inflate(inflater, container, false).also {
        it.btnRefresh.text = localizationManager.getString("update")
        // Loading starts before the observers exist; because they attach later in onViewCreated as
        // LiveData observers, they still receive the latest emitted value.
        periodViewModel.init()
        mBinding = it
        analytics.reportCurrentScreen()
    }.root

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search)?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.layoutToolbar.toolbar.apply {
            title = getString(R.string.galravel)
            navigationIcon = null
        }

        periodViewModel.resourceB2BDetailsPeriod.observe(viewLifecycleOwner) {
            handelStatus(it) { hideError() }
        }

        // Both streams use the same success handler: any successful result only hides the error
        // panel, and the data itself is ignored here.
        b2bViewModel.resourceB2BDetails.observe(viewLifecycleOwner) {
            handelStatus(it) { hideError() }
        }

        periodViewModel.resourceOpenDatePicker.observe(viewLifecycleOwner) {
            createMonthPickerDialog(it)
        }

        periodViewModel.resourceUpdateDetailzPage.observe(viewLifecycleOwner) {
            initDetailsFragment(it)
        }

        periodViewModel.progressLiveData.observe(viewLifecycleOwner) {
            // A null value counts as not loading, because only an explicit true shows the overlay.
            mBinding.loadingProgress.root.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        mBinding.llMonthContainer.setOnClickListener {
            periodViewModel.openDatePicker()
        }

        mBinding.swipeLayout.setOnRefreshListener {
            periodViewModel.init()
            // The swipe indicator is cleared at once instead of when loading finishes.
            mBinding.swipeLayout.isRefreshing = false
        }
        mBinding.btnRefresh.setOnClickListener {
            // Retry re-requests only the period data and does not repeat the full init.
            periodViewModel.getB2bDetailsPeriod()
        }
        // swallows clicks so they don't reach the views behind the progress overlay
        mBinding.loadingProgress.root.setOnClickListener { }
    }

    /**
     * Presets the picker with the wrapper's active years and current month and year; the user's
     * choice goes back through setSelectedDate.
     */
    private fun createMonthPickerDialog(wrapper: ActiveYearsWrapper) {
        MonthPickerDialog.Builder(activity) { selectedMonth, selectedYear ->
            periodViewModel.setSelectedDate(selectedMonth, selectedYear)
        }
            .setActiveYears(wrapper.activeYears)
            .setActivatedMonth(wrapper.selectedMonth)
            .setActivatedYear(wrapper.selectedYear)
            .build()
            .show()
    }

    /**
     * Maps a Resource status onto the UI. LOADING may show the overlay, SUCCESS passes possibly
     * null data to onSuccess, ERROR fills the error panel, and any other status is ignored.
     */
    private fun <T> handelStatus(resource: Resource<T>, onSuccess: (T?) -> Unit) {
        when (resource.status) {
            Status.LOADING -> {
                // the swipe layout shows its own indicator while refreshing
                if (!mBinding.swipeLayout.isRefreshing) {
                    // For example, during a pull-to-refresh isRefreshing is true, so handleLoading
                    // is skipped and only one indicator appears.
                    periodViewModel.handleLoading()
                }
            }
            Status.SUCCESS -> onSuccess(resource.data)
            Status.ERROR -> {
                // Every error, session expiry included, first stops loading and shows the error
                // panel in place of the content.
                periodViewModel.handleError()
                mBinding.swipeLayout.isRefreshing = false
                val exception = resource.exception
                with(mBinding) {
                    llError.visibility = View.VISIBLE
                    detailzContainer.visibility = View.GONE
                    when (exception) {
                        is NoDataException -> {
                            ivError.setImageResource(R.drawable.ic_error_no_data)
                            // For no data the title stays hidden, and the message alone shows the
                            // text.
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
                            // Marks the session as expired and replaces this screen with the PIN
                            // screen; the error panel set above is left as it is.
                            sessionHolder.expireSession()
                            router.replace(PinScreen())
                        }
                        else -> {
                            ivError.setImageResource(R.drawable.ic_error_server)
                            tvErrorTitle.visibility = View.VISIBLE
                            tvErrorTitle.text =
                                localizationManager.getString("server_error_not_available_galravel")
                            tvErrorMessage.text = localizationManager.getString("server_error_repairing")
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Reverses the visibility changes that the ERROR branch makes.
     */
    private fun hideError() {
        with(mBinding) {
            llError.visibility = View.GONE
            detailzContainer.visibility = View.VISIBLE
        }
    }

    private fun initDetailsFragment(id: Long) {
        // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every child entry, so switching
        // months leaves one details page instead of stacking them.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        childFragmentManager.beginTransaction()
            .replace(
                R.id.detailz_container,
                B2BDetailsPageFragment.getFragmentInstance(id),
                B2BDetailsPageFragment::class.toString()
            )
            .addToBackStack(B2BDetailsPageFragment::class.toString())
            .commit()
    }

}
