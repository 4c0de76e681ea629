/*
 * Base page for the details pager. It inflates the shared layout, owns the RecyclerView adapter
 * and reacts to filter events from a ViewModel shared with the hosting activity. Subclasses call
 * initItemsAdapter from onViewCreated, then push item lists through the adapter and
 * setTreeObserver. Filter events open or close a period bottom sheet, refresh the data, or launch
 * the date range picker, whose result comes back through onActivityResult into loadDetailsByDate.
 * setTreeObserver stretches a trailing empty-data item so it fills whatever height the other items
 * leave free.
 */
package my.beeline.hub.ui.main.detailz.pager._new

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import my.beeline.hub.data.RequestCodeEnums.ACTIVITY_DATE_RANGE_PICKER
import my.beeline.hub.databinding.FragmentDetailedPagerBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolderFactory
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.views.dateRangePicker.DateRangePickerActivity
import my.beeline.hub.ui.common.views.date_range_picker.DateRangePickerFragment
import my.beeline.hub.ui.dialog.implementation.DisplayBottomSheetDialog
import my.beeline.hub.ui.main.detailz.pager._new.FilterEvents.CLOSE
import my.beeline.hub.ui.main.detailz.pager._new.FilterEvents.OPEN
import my.beeline.hub.ui.main.detailz.pager._new.FilterEvents.OPEN_CALENDAR
import my.beeline.hub.ui.main.detailz.pager._new.FilterEvents.SELECT
import my.beeline.hub.ui.main.detailz.pager._new.dialog.PeriodDisplayViewHolderFactory
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.EmptyDataViewHolder
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.autoCleaned
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class DetailedPageFragment : BaseFragment() {

    /**
     * Created in initItemsAdapter; because it is lateinit, reading it before that throws.
     */
    lateinit var detailedDisplayAdapter: DisplayAdapter
    /**
     * Held so that CLOSE, SELECT and OPEN_CALENDAR can dismiss the sheet that OPEN created.
     */
    private var filterBottomSheetDialog: DisplayBottomSheetDialog? = null

    /**
     * Height of the empty-data view when first measured, cached once non-zero and reused by later
     * passes.
     */
    private var headerHeight = 0

    /**
     * Koin's sharedViewModel scopes this to the activity, so every page fragment sees the same
     * instance and its events.
     */
    val detailedPageViewModel: DetailedPageViewModel by sharedViewModel()

    //---------------------------------------------------------------------------------------------
    // Base binding
    //---------------------------------------------------------------------------------------------

    var mBinding: FragmentDetailedPagerBinding by autoCleaned()

    private fun dismissFilterBottomSheet() {
        filterBottomSheetDialog?.dismiss()
    }

    //---------------------------------------------------------------------------------------------
    // Events
    //---------------------------------------------------------------------------------------------

    fun handleFilterEvent(event: Event<FilterEvents>?) {
        // A null event, or one for which getContentIfNotHandled returns null, is ignored.
        event?.getContentIfNotHandled()?.let { filterEvent ->
            when (filterEvent) {
                OPEN -> {
                    val items = detailedPageViewModel.filerItems

                    // Dismisses a sheet that is still visible, so a repeated OPEN does not stack
                    // two sheets.
                    if (filterBottomSheetDialog != null &&
                        filterBottomSheetDialog!!.isVisible
                    ) {
                        filterBottomSheetDialog!!.dismiss()
                    }

                    filterBottomSheetDialog = DisplayBottomSheetDialog
                        .newInstance(
                            PeriodDisplayViewHolderFactory(),
                            null,
                            items
                        )

                    filterBottomSheetDialog?.show(childFragmentManager, "PeriodBottomSheetDialog")
                }
                CLOSE -> dismissFilterBottomSheet()

                SELECT -> {
                    dismissFilterBottomSheet()
                    // Dismisses before calling refreshData, so the sheet is gone while the
                    // ViewModel reloads.
                    detailedPageViewModel.refreshData()
                }
                OPEN_CALENDAR -> {
                    dismissFilterBottomSheet()

                    // The picked range returns through onActivityResult under the same request
                    // code.
                    startActivityForResult(
                        Intent(context, DateRangePickerActivity::class.java),
                        ACTIVITY_DATE_RANGE_PICKER.id
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The same update-then-resize pair that subclasses can call instead of writing it inline.
     */
    fun handleDisplayItems(items: List<DisplayItem>) {
        detailedDisplayAdapter.update(items.toMutableList())
        mBinding.rvItems.setTreeObserver()
    }

    //---------------------------------------------------------------------------------------------
    // Recycler init
    //---------------------------------------------------------------------------------------------

    fun initItemsAdapter(viewHolderFactory: DisplayViewHolderFactory) =
        with(mBinding.rvItems) {
            // Needs mBinding, so this can only be called after onCreateView has run.
            detailedDisplayAdapter = DisplayAdapter(this, viewHolderFactory)
            adapter = detailedDisplayAdapter

            /*
            Из-за того как мы обрабатываем кейс с пустой разметкой
            в виде отдельного айтема в recyclerView,
             */
            isNestedScrollingEnabled = false
            // Auto-measure lets the RecyclerView take its height from its children.
            layoutManager?.isAutoMeasureEnabled = true
        }

    //---------------------------------------------------------------------------------------------
    // DateRangePicker
    //---------------------------------------------------------------------------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the date range picker request is handled. resultCode is not checked, so any
        // returned Intent triggers a load.
        when (requestCode) {
            ACTIVITY_DATE_RANGE_PICKER.id -> {
                data?.let {
                    // Either extra may be null and is passed on as it is.
                    detailedPageViewModel.loadDetailsByDate(
                        data.getStringExtra(DateRangePickerFragment.KEY_INTENT_START_DATE),
                        data.getStringExtra(DateRangePickerFragment.KEY_INTENT_END_DATE)
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for the options menu callbacks to be delivered to this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = FragmentDetailedPagerBinding.inflate(
            inflater,
            container,
            false
        )
        mBinding = binding

        return binding.getRoot()
    }

    fun RecyclerView.setTreeObserver() {
        // One-shot listener: it unregisters on its first pre-draw, so each call sizes the empty
        // item once.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewTreeObserver.removeOnPreDrawListener(this)
                // Acts only when the last adapter item is the empty-data model; otherwise the pass
                // does nothing.
                val emptyModel = detailedDisplayAdapter.getItems().lastOrNull() as? EmptyDataViewHolder.EmptyDataModel

                emptyModel?.let {
                    if (headerHeight == 0) {
                        headerHeight = emptyModel.view?.invoke()?.height ?: 0
                    }

                    // Waits for the empty view's own next pre-draw, so the other children already
                    // have measured heights.
                    emptyModel.view?.invoke()?.doOnPreDraw {
                        detailedDisplayAdapter.getItems().let { items ->
                            val recyclerViewChildrenHeight = (0 until items.size - 1)
                                .map { position -> mBinding.rvItems.getChildAt(position) }
                                .filterNotNull()
                                .sumOf(View::getMeasuredHeight) // сумма высот всех айтемов рецайклера кроме последнего

                            // Free space below the other items. For example, flRoot 1000, header
                            // 200 and items 300 give 500.
                            val parentContainerHeight =
                                mBinding.flRoot.getHeight() - (headerHeight + recyclerViewChildrenHeight)

                            // Adding headerHeight back makes the empty view flRoot minus the
                            // items, 700 in that example. Zero or negative free space falls back
                            // to WRAP_CONTENT.
                            val emptyConstraintHeight =
                                if (parentContainerHeight > 0) parentContainerHeight + headerHeight else ViewGroup.LayoutParams.WRAP_CONTENT

                            // Requires an llError child; the !! throws if the empty view has none.
                            val containerLayoutParams = it.findViewById<ViewGroup>(R.id.llError)!!.layoutParams
                            containerLayoutParams.height = emptyConstraintHeight
                            it.layoutParams = containerLayoutParams
                        }
                    }
                }

                // Returning true lets this frame draw.
                return true
            }
        })
    }
}
