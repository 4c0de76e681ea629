/*
 * Shows a scrollable history list with sticky headers, driven by a history view model and a pager
 * view model shared with the host. onCreateView inflates the binding, attaches an infinite-scroll
 * listener, builds the adapter over the fragment's items list and registers the view-model
 * observers. When the listener calls onLoadMore, the fragment calls addNullData on the adapter and
 * then asks the view model for more history. A date range chosen in the picker comes back through
 * onActivityResult, and pager refresh events reload history only when they carry this fragment's
 * screen index.
 */
package my.beeline.hub.ui.beeline_pay_services.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorHistoryAnalytics
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.databinding.FragmentDortedorServiceHistoryBinding
import my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.views.StickHeaderItemDecoration
import my.beeline.hub.ui.common.views.date_range_picker.DateRangePickerFragment
import app.phone.EndlessScrollListener as InfiniteScrollListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnLoadMoreListener so the scroll listener created in onCreateView can call back into
 * onLoadMore.
 */
class DorteDorServiceHistoryFragment : BaseFragment(), InfiniteScrollListener.OnLoadMoreListener {

    lateinit var binding: FragmentDortedorServiceHistoryBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so sibling fragments in that
     * activity get the same instance.
     */
    protected val pagerViewModel: DorteDorServicePagerViewModel by sharedViewModel()
    public val historyViewModel: DorteDorServiceHistoryViewModel by viewModel()
    private var scrollListener: InfiniteScrollListener? = null
    protected val periodCode: String? = "P3M"
    protected var adapter: BeeBayServiceHistoryAdapter? = null
    /**
     * This list is passed to the adapter when it is built, and the observers below update or clear
     * the history through it.
     */
    private val items = ArrayList<Any>()

    private val analytics: DorteDorHistoryAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the date-picker request code is handled; if no data comes back, the current period
        // stays unchanged.
        if (requestCode == RequestCodeEnums.ACTIVITY_DATE_RANGE_PICKER.id) {
            if (data != null) {
                // A missing extra becomes an empty string, so updateDate always receives two
                // non-null values.
                val startDate = data.getStringExtra(DateRangePickerFragment.KEY_INTENT_START_DATE) ?: ""
                val endDate = data.getStringExtra(DateRangePickerFragment.KEY_INTENT_END_DATE) ?: ""
                historyViewModel.updateDate(startDate, endDate)
                analytics.onDatePickerConfirmed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dortedor_service_history, container, false)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        scrollListener = InfiniteScrollListener(linearLayoutManager, this)
        scrollListener?.loadMoreTriggered = false

        binding!!.recyclerView.layoutManager = linearLayoutManager
        binding!!.recyclerView.addOnScrollListener(scrollListener!!)
        binding!!.recyclerView.isNestedScrollingEnabled = false
        binding!!.recyclerView.itemAnimator = DefaultItemAnimator()

        // Set the Adapter
        adapter = BeeBayServiceHistoryAdapter(items, historyViewModel.onRecyclerViewItemClickListener)

        binding!!.recyclerView.adapter = adapter
        // The sticky-header decoration is built from the adapter and can only be added once the
        // adapter exists.
        adapter?.let {
            val itemDecoration = StickHeaderItemDecoration(it)
            binding.recyclerView.addItemDecoration(itemDecoration)
        }

        binding!!.viewModel = historyViewModel
        binding!!.pagerViewModel = pagerViewModel
        historyViewModel.dateDisplay.set(getString(R.string.custom_period_caption))
        // Both the caption and the content resolver are set on the view model before init() is
        // called.
        historyViewModel.contentResolver = requireContext().contentResolver

        historyViewModel.init()

        historyViewModel.run {
            resourceGetHistory.observe(viewLifecycleOwner, Observer {
                it.message()?.let { message ->
                    exceptionHandler.showError(message)
                }
            })

            updateHistoryList.observe(viewLifecycleOwner, Observer {
                updateHistoryList(it)
            })

            clearHistoryList.observe(viewLifecycleOwner, Observer {
                clearHistoryList()
            })

            // Error events go straight to onApiError through a method reference.
            onErrorWithType.observe(viewLifecycleOwner, ::onApiError)

            // The click only sets goToCustomPeriod to true; nothing in this fragment observes that
            // value.
            binding.rlPeriod.setOnClickListener {
                goToCustomPeriod.value = true
            }
            goToHistoryDetails.observe(viewLifecycleOwner, Observer { goToHistoryDetails(it) })
        }
        pagerViewModel.refreshingPages.observe(viewLifecycleOwner,
                Observer {
                    it.let {
                        // refreshingPages carries a screen index, so a shared refresh reloads only
                        // the page whose getScreenIndex() matches; for example, if it emits 1 and
                        // this fragment's index is 0, nothing happens.
                        if (it == getScreenIndex()) {
                            historyViewModel.startLoadingHistory(true)
                        }
                    }
                })
        analytics.reportCurrentScreen()
        return binding!!.root
    }

    /**
     * Called by the scroll listener; adapter.addNullData runs before the next startLoadingHistory
     * call, which passes no argument, unlike the refresh path that passes true.
     */
    override fun onLoadMore() {
        adapter?.addNullData()
        historyViewModel.startLoadingHistory()
    }
}
