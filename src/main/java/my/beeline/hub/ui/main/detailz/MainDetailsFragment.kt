/*
 * Shows a details screen that takes one of two flows, chosen by preferences.isFttb each time the
 * view is created. The FTTB flow loads monthly data through FttbDetailsViewModel and flattens it
 * into one list page. The default flow loads periods through the activity-shared
 * DetailedPageViewModel and builds one pager tab per year. onCreate registers the
 * contact-permission launcher and gives the shared view model a contact mapper once permission is
 * held; onViewCreated wires the observers. Both flows switch llError, llContent and lProgress
 * visibility the same way, and btnRefresh reloads the active flow.
 */
package my.beeline.hub.ui.main.detailz

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentPagerAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import details.TransactionHistoryContactMapper
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AppMetricsEnums
import my.beeline.hub.analytics.DetailsAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.details.PeriodData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentMainDetailzBinding
import my.beeline.hub.navigation.PinScreen
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.NoDataException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import my.beeline.hub.ui.main.detailz.pager.DetailzPagerAdapter
import my.beeline.hub.ui.main.detailz.pager._new.DetailedPageFragment
import my.beeline.hub.ui.main.detailz.pager._new.DetailedPageViewModel
import my.beeline.hub.ui.main.detailz.pager._new.detailing.list.DetailingListFragment
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TimestampViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.mppers.TransactionHistoryModelMapper
import my.beeline.hub.utils.autoCleaned

class MainDetailsFragment : BaseFragment() {

    private val detailsAnalytics: DetailsAnalytics by inject()
    private val preferences: Preferences by inject()
    private val analyticsReporter: AnalyticsReporter by inject()
    private val sessionExpiredHolder: SessionExpiredHolder by inject()

    private val fttbViewModel: FttbDetailsViewModel by viewModel()
    /**
     * Koin scopes this instance to the host activity, not this fragment, so the contact mapper set
     * in onCreate stays on it after this fragment's view is gone. Anything else in the same
     * activity that asks for a shared instance receives this same object.
     */
    private val detailedPageViewModel: DetailedPageViewModel by sharedViewModel()
    /**
     * Assigned in onCreate, because the Activity Result API requires a launcher to be registered
     * before the fragment is started.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private var mBinding by autoCleaned<FragmentMainDetailzBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onPrepareOptionsMenu is never called, and the menu would not be
        // cleared.
        setHasOptionsMenu(true)

        // The callback acts only on a grant; on denial no mapper is set and the view model keeps
        // whatever it already had.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                detailedPageViewModel.setContactMapper(TransactionHistoryContactMapper(this))
            }
        }
        // With no context attached, neither the permission check nor the mapper setup runs.
        context?.let {
            when {
                // Missing permission shows the dialog built around the launcher, so a grant
                // arrives through the callback above; an existing grant sets the mapper directly.
                // This check runs again on every onCreate, including after recreation.
                ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED -> {
                    PermissionDialogFactory.getPermissionDialog(
                        requestPermissionLauncher,
                        requireActivity(),
                        Manifest.permission.READ_CONTACTS
                    )
                }
                else -> {
                    detailedPageViewModel.setContactMapper(TransactionHistoryContactMapper(this))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMainDetailzBinding.inflate(inflater, container, false)
        // Reported on every view creation, so returning to this fragment from the back stack
        // counts again.
        analyticsReporter.reportEvent(Event(AppMetricsEnums.openDetails.id))
        detailsAnalytics.reportCurrentScreen()
        return mBinding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every menu item, including any added by the host, while this fragment takes part
        // in the menu.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(mBinding) {
            layoutToolbar.toolbar.let {
                it.title = getString(R.string.galravel)
                // Clearing the icon leaves the toolbar with no back or up control.
                it.navigationIcon = null
            }
        }

        when {
            // The flag is read once per onViewCreated, so the chosen flow is fixed for the life of
            // this view.
            preferences.isFttb -> {
                fttbViewModel.init()

                // Refresh calls init again, so the same observers receive the new result.
                mBinding.btnRefresh.setOnClickListener { fttbViewModel.init() }

                fttbViewModel.resourceFttbDetails.observe(viewLifecycleOwner) { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            with(mBinding) {
                                // Content is shown first; an empty list then switches back to the
                                // no-data error, while null data leaves content visible and the
                                // pager unchanged.
                                llError.visibility = View.GONE
                                llContent.visibility = View.VISIBLE
                                result.data?.let {
                                    if (it.isEmpty()) {
                                        llError.visibility = View.VISIBLE
                                        llContent.visibility = View.GONE

                                        ivError.setImageResource(R.drawable.ic_error_no_data)
                                        tvErrorTitle.visibility = View.GONE
                                        tvErrorMessage.text = localizationManager.getString("no_data_for_galravel")
                                    } else {
                                        viewpager.apply {
                                            // The tab strip is hidden because this flow only ever
                                            // adds a single page.
                                            tabLayout.visibility = View.GONE
                                            // With this behavior only the visible page reaches
                                            // RESUMED; the others stop at STARTED.
                                            val adapter = DetailzPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
                                            val items = mutableListOf<DisplayItem>()
                                            // Each month contributes a header followed by its
                                            // entries except the first. Example: month A with 3
                                            // details and month B with 1 detail give header A,
                                            // A[1], A[2], header B, which is 4 items.
                                            it.forEach { chartData ->
                                                val timestamp = chartData.monthName ?: ""
                                                items.add(TimestampViewHolder.TimestampModel(timestamp))
                                                chartData.details?.forEachIndexed { index, details ->
                                                    details.monthName = chartData.monthName
                                                    // return@forEachIndexed skips only this element,
                                                    // like continue, so later entries of the month are
                                                    // still added.
                                                    if (index == 0) {
                                                        // the first entry of each month is not listed
                                                        return@forEachIndexed
                                                    }
                                                    items.add(TransactionHistoryModelMapper.mapToTransactionHistoryModel(details))
                                                }
                                            }
                                            // All months go into one list fragment, added as a
                                            // single page with an empty title.
                                            val monthlyListFragment = DetailingListFragment()
                                            monthlyListFragment.setTransactionEntries(items)
                                            adapter.addFragment(monthlyListFragment, "")

                                            // A new adapter is built on every non-empty success,
                                            // which replaces the pages shown before.
                                            setAdapter(adapter)
                                        }
                                    }
                                }
                            }
                            // Called after the views are updated, and for empty or null data as
                            // well.
                            fttbViewModel.handleSuccess()
                        }
                        Status.LOADING -> {
                            fttbViewModel.handleLoading()
                        }
                        Status.ERROR -> {
                            fttbViewModel.handleError()
                            // A null exception matches none of the is checks and falls to the
                            // server-error branch.
                            result.exception.let { exception ->
                                with(mBinding) {
                                    llError.visibility = View.VISIBLE
                                    llContent.visibility = View.GONE

                                    when (exception) {
                                        is NoDataException -> {
                                            ivError.setImageResource(R.drawable.ic_error_no_data)
                                            tvErrorTitle.visibility = View.GONE
                                            tvErrorMessage.text = localizationManager.getString("no_data_for_galravel")
                                        }
                                        is NetworkException -> {
                                            ivError.setImageResource(R.drawable.ic_error_network)
                                            tvErrorTitle.visibility = View.VISIBLE
                                            tvErrorTitle.text = localizationManager.getString("no_internet_alert")
                                            tvErrorMessage.text = localizationManager.getString("no_internet_alert_details")
                                        }
                                        is SessionExpiredException -> {
                                            // The error layout is already visible when the session
                                            // is expired and the router replaces the screen with
                                            // PinScreen.
                                            sessionExpiredHolder.expireSession()
                                            router.replace(PinScreen())
                                        }
                                        else -> { // other server errors
                                            ivError.setImageResource(R.drawable.ic_error_server)
                                            tvErrorTitle.visibility = View.VISIBLE
                                            tvErrorTitle.text = localizationManager.getString("server_error_not_available_galravel")
                                            tvErrorMessage.text = localizationManager.getString("server_error_repairing")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Progress follows its own LiveData, separate from the resource status above.
                fttbViewModel.progressLiveData.observe(viewLifecycleOwner) { isLoading ->
                    mBinding.lProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            }
            else -> {
                detailedPageViewModel.loadPeriods()

                detailedPageViewModel.periods.observe(viewLifecycleOwner) { data ->
                    with(mBinding) {
                        llContent.visibility = View.VISIBLE
                        // An empty period list shows the same no-data error as the FTTB flow.
                        if (data.isEmpty()) {
                            llError.visibility = View.VISIBLE
                            llContent.visibility = View.GONE

                            ivError.setImageResource(R.drawable.ic_error_no_data)
                            tvErrorTitle.visibility = View.GONE
                            tvErrorMessage.text = localizationManager.getString("no_data_for_galravel")
                        } else {
                            viewpager.apply {
                                tabLayout.visibility = View.VISIBLE
                                lProgress.visibility = View.GONE
                                // data is non-empty here, so isRefresh is false only when there is
                                // exactly one period.
                                val isRefresh = data.size != 1
                                val adapter = DetailzPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
                                val tabYears: MutableList<String> = mutableListOf()
                                data.forEach {
                                    val fragment = DetailedPageFragment()
                                    fragment.setPeriodId(it.id)
                                    // Every period must be PeriodData.ByMonths, or the cast
                                    // throws; the cast also smart-casts it, so it.year compiles on
                                    // the next line.
                                    tabYears.add((it as PeriodData.ByMonths).year.toString())
                                    adapter.addFragment(fragment, it.year.toString())
                                }
                                setAdapter(adapter)
                                // setupWithViewPager builds the tabs from the adapter titles, and
                                // the loop below then sets each tab's text to tabYears by
                                // position.
                                tabLayout.setupWithViewPager(this)
                                (0 until tabLayout.tabCount)
                                    .mapNotNull(tabLayout::getTabAt)
                                    .forEach { tab ->
                                        tab.text = tabYears[tab.position]
                                    }
                                // Selects the last tab without animation; for 3 periods that is
                                // position 2.
                                setCurrentItem(tabLayout.tabCount - 1, false)
                                if (isRefresh) {
                                    // The position is passed 1-based together with the year text;
                                    // with 3 periods this is getDetails(3, tabYears[2], true).
                                    detailedPageViewModel.getDetails(tabLayout.selectedTabPosition + 1, tabYears[tabLayout.selectedTabPosition], true)
                                }
                            }
                        }
                    }
                }
                detailedPageViewModel.loadingStatus.observe(viewLifecycleOwner) { event ->
                    val contentIfNotHandled = event.contentIfNotHandled
                    // When contentIfNotHandled is null, the observer does nothing.
                    if (contentIfNotHandled != null) {
                        when (contentIfNotHandled) {
                            Status.SUCCESS, Status.ERROR -> {
                                mBinding.lProgress.visibility = View.GONE
                            }
                            Status.LOADING -> {
                                // Loading hides the error, shows content and puts the progress
                                // overlay on top of it.
                                mBinding.llError.visibility = View.GONE
                                mBinding.llContent.visibility = View.VISIBLE
                                mBinding.lProgress.visibility = View.VISIBLE
                            }
                            else -> {
                            }
                        }
                    }
                }
                detailedPageViewModel.errorLiveData.observe(viewLifecycleOwner) { isRefreshing ->
                    with(mBinding) {
                        // Because && binds tighter than ||, the observer returns unless
                        // isRefreshing is true and the error layout is still hidden; only that
                        // case shows the error and reloads.
                        if (llError.isVisible && isRefreshing || !isRefreshing) {
                            return@observe
                        } else {
                            llError.visibility = View.VISIBLE
                            llContent.visibility = View.GONE
                        }

                        viewpager.apply {
                            lProgress.visibility = View.VISIBLE
                            // The tab text is turned into a String with toString, so a missing tab
                            // gives the text "null"; the reload passes false for the last
                            // argument.
                            detailedPageViewModel.getDetails(
                                tabLayout.selectedTabPosition + 1,
                                tabLayout.getTabAt(tabLayout.selectedTabPosition)?.text.toString(),
                                false
                            )
                        }
                    }
                }
                // Refresh reloads the periods, and the periods observer then rebuilds every tab.
                mBinding.btnRefresh.setOnClickListener { detailedPageViewModel.loadPeriods() }
            }
        }
    }
}
