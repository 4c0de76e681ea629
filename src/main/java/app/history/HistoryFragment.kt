/*
 * Hosts the transaction history screen: it builds the RecyclerView with paging and sticky date
 * headers, wires HistoryViewModel events to the adapter, and opens the date picker and detail
 * screens. The fragment's items list is the same ArrayList the adapter holds, so a change to
 * either shows in both and is followed by its own notify call. Paging uses a latch on the scroll
 * listener: onLoadMore adds a loader row and requests data, and the pagedItems or messageEvent
 * observer later releases the latch.
 */
package app.history

import app.screens3.MfsHistoryScreen
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent
import base.HelperService
import decoration.StickyHeaderDecoration
import my.beeline.hub.R
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.velviVia.history.LoaderModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.velviViaServices.DorteDorServiceViewModel
import app.phone.EndlessScrollListener
import app.binding2.RefreshBaseBinding
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HistoryFragment : Fragment(), EndlessScrollListener.OnLoadMoreListener {

    internal lateinit var paginator: EndlessScrollListener
    internal var adapter: HistoryAdapter? = null
    internal val analytics : MfsHistoryScreen by inject()
    private val sharedViewModel: DorteDorServiceViewModel by activityViewModel()
    private val viewModel: HistoryViewModel by viewModel()
    /**
     * This list is passed to the adapter as its objects, so both names refer to one ArrayList.
     */
    private val items = arrayListOf<Any>()
    lateinit var binding: RefreshBaseBinding
    internal val router: HelperService by inject()

    fun getHistoryViewModel(): HistoryViewModel = viewModel

    /**
     * Applies a range chosen in the date picker: both dates are stored on the view model and shown
     * dotted as "start - end", then the list reloads from the first page and the analytics event
     * is recorded. A null result intent is ignored, and missing extras become empty strings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RequestCodeEnums.ACTIVITY_DATE_RANGE_PICKER.id -> {
                data?.also {
                    getHistoryViewModel().apply {
                        startDate = it.getStringExtra("KEY_INTENT_START_DATE").orEmpty()
                        endDate = it.getStringExtra("KEY_INTENT_END_DATE").orEmpty()
                        val start = HistoryViewModel.formatDateDotted(startDate)
                        val end = HistoryViewModel.formatDateDotted(endDate)
                        periodText.set(String.format("%s - %s", start, end))
                        refresh(showLoading = true)
                        analytics.track(PaymentsEvent.HISTORY_CALENDAR_PERIOD.id, emptyMap())
                    }
                }
            }
        }
    }

    /**
     * Appends a LoaderModel row at the end as a visible spinner and asks for more data without
     * clearing the list; the pagedItems observer removes this row when the page arrives.
     */
    override fun onLoadMore() {
        adapter?.also {
            it.objects.add(LoaderModel())
            val position = it.objects.size - 1
            if (position >= 0) {
                it.notifyItemInserted(position)
            }
        }
        getHistoryViewModel().refresh(showLoading = false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DataBindingUtil.inflate<RefreshBaseBinding>(inflater, R.layout.fragment_dortedor_service_history, container, false).apply {
            binding = this
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Starts with the load-more latch open; the pagedItems and messageEvent observers
            // below release it after each page.
            paginator = EndlessScrollListener(layoutManager, this@HistoryFragment).apply {
                loadMoreTriggered = false
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.addOnScrollListener(paginator)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.itemAnimator = DefaultItemAnimator()
            adapter = HistoryAdapter(items, getHistoryViewModel().itemClickListener)
            recyclerView.adapter = adapter
            // The sticky decoration reads header rows through the adapter's HeaderAdapter
            // callbacks.
            adapter?.let { StickyHeaderDecoration().apply { headerAdapter = it } }?.also {
                recyclerView.addItemDecoration(it)
            }
            detail = getHistoryViewModel()
            viewModel = sharedViewModel
            getHistoryViewModel().apply {
                periodText.set(getString(R.string.mfs_history_today))
                // contentResolver and phoneNumber must be set before the first refresh, because
                // building each row reads them for the contact lookup and the direction checks.
                contentResolver = requireContext().contentResolver
                phoneNumber = preferences.phoneNumber
                refresh(showLoading = true)
                pagedItems.observe(viewLifecycleOwner) { event ->
                    adapter?.also { myAdapter ->
                        val loaderIndex = myAdapter.objects.indexOfFirst { it is LoaderModel }
                        if (loaderIndex >= 0) {
                            myAdapter.objects.removeAt(loaderIndex)
                            myAdapter.notifyItemRemoved(loaderIndex)
                        }
                        // Only content not yet handled is appended; the loader is still removed
                        // and the latch released when there is none.
                        event?.getContentIfNotHandled()?.also {
                            val sizeBefore = myAdapter.objects.size
                            myAdapter.objects.addAll(it)
                            myAdapter.notifyItemRangeInserted(sizeBefore, it.size)
                        }
                        paginator.loadMoreTriggered = false
                    }
                }
                // A full refresh posts this empty state before refreshEvent, so the shared list is
                // cleared here and the refreshEvent observer then redraws it.
                itemsState.observe(viewLifecycleOwner) {
                    items.clear()
                }
                refreshEvent.observe(viewLifecycleOwner) {
                    adapter?.notifyDataSetChanged()
                }
                // A message also releases the latch, so scrolling can request data again even when
                // no page came.
                messageEvent.observe(viewLifecycleOwner) {
                    paginator.loadMoreTriggered = false
                }
            }
            // The picker's result comes back through onActivityResult.
            actionButton.setOnClickListener { router.openDateRangePicker(this@HistoryFragment) }
            getHistoryViewModel().showDetailsEvent.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.also { detail ->
                    router.openTransactionDetail(context, detail)
                }
            }
            // Any result from the shared activity view model reloads the history from the first
            // page.
            sharedViewModel.results.observe(viewLifecycleOwner) {
                getHistoryViewModel().refresh(showLoading = true)
            }
            analytics.send()
        }
        return binding.root
    }
}
