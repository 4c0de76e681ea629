/*
 * Base fragment for detail pages that share the activity's SubscriptionsViewModel. It inflates the
 * layout, lets subclasses install a DisplayAdapter on rvItems, and stretches a trailing
 * empty-state item to fill the space left under the other items. It turns DatePickerAction events
 * into showing or dismissing a PeriodBottomSheetDialog or starting the date range picker activity.
 * The picker's result comes back through onActivityResult, which writes the period strings and
 * posts dateRangeTrigger. setupAdapter must run after onCreateView and before the pre-draw
 * listener fires, because both read mBinding and detailedDisplayAdapter.
 */
package app.callbacks6

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.FragmentDetailedPagerBinding
import app.display.DisplayAdapter
import factory.ViewHolderFactory
import app.fullscreen.dialog.PeriodBottomSheetDialog
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.autoCleaned
import app.ui.adapters.EmptyDataViewHolder
import my.beeline.hub.R
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.ui.common.views.dateRangePicker.DateRangePickerActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.buynumber.adapters.DisplayViewHolderFactory

abstract class DetailedPagerFragment : Fragment() {
    var mBinding: FragmentDetailedPagerBinding by autoCleaned()

    /**
     * Set only by setupAdapter; the pre-draw code reads it and fails if it was never assigned.
     */
    lateinit var detailedDisplayAdapter: DisplayAdapter

    /**
     * Koin's sharedViewModel scopes this to the host activity, so sibling fragments see the same
     * period state.
     */
    val viewModel by sharedViewModel<SubscriptionsViewModel>()
    /**
     * Created on each OPEN; the other actions check isInitialized because they can arrive before
     * any OPEN.
     */
    lateinit var filterBottomSheetDialog: PeriodBottomSheetDialog

    /**
     * Zero means not yet measured; it is read again on later pre-draws while it stays 0.
     */
    var headerHeight = 0

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code is accepted; a null intent or a missing extra leaves the period
        // unchanged.
        if (requestCode == RequestCodeEnums.ACTIVITY_DATE_RANGE_PICKER.id) {
            data?.run {
                val startDate = getStringExtra("KEY_INTENT_START_DATE")
                val endDate = getStringExtra("KEY_INTENT_END_DATE")
                if (startDate != null && endDate != null) {
                    val dateFormat = viewModel.shortDateFormat
                    val isoDateFormat = viewModel.isoDateFormat
                    // Both parses share one try, so if the end date fails periodFrom is already
                    // updated and periodTo keeps its old value, while the header reset and trigger
                    // still run.
                    try {
                        viewModel.periodFrom = dateFormat.format(isoDateFormat.parse(startDate))
                        viewModel.periodTo = dateFormat.format(isoDateFormat.parse(endDate))
                    } catch (e: Exception) {}
                    viewModel.resetPeriodHeader()
                    viewModel.dateRangeTrigger.postValue(Event(Unit))
                }
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDetailedPagerBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    fun setupAdapter(factory: ViewHolderFactory) {
        mBinding.rvItems.apply {
            detailedDisplayAdapter = DisplayAdapter(this, factory)
            adapter = detailedDisplayAdapter
            isNestedScrollingEnabled = false
            layoutManager?.isAutoMeasureEnabled = true
        }
    }

    fun addPreDrawListener(binding: RecyclerView) {
        // The listener removes itself on its first pre-draw, so each call sizes the empty state
        // once.
        binding.viewTreeObserver.addOnPreDrawListener(PreDrawListener(binding, this))
    }

    class PreDrawListener(
        private val recyclerView: RecyclerView,
        private val fragment: DetailedPagerFragment
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
            val emptyModel =
                fragment.detailedDisplayAdapter.items.toList().lastOrNull() as? EmptyDataViewHolder.EmptyDataModel

            if (emptyModel != null) {
                if (fragment.headerHeight == 0) {
                    fragment.headerHeight = (emptyModel.clickAction?.invoke() as View?)?.height ?: 0
                }

               val view = emptyModel.clickAction?.invoke() as View?

                if (view != null) {
                    // Run at the view's next pre-draw instead of here because child measured
                    // heights are read inside the runnable, after the current pass.
                    OneShotPreDrawListener.add(view,HeightRunnable(view,fragment))
                }
            }
            // Returning true lets the current draw go ahead.
            return true
        }

        // Stretches the empty-state view over the space left below the other items.
        private class HeightRunnable(
            private val view: View,
            private val fragment: DetailedPagerFragment
        ) : Runnable {
            override fun run() {
                var computedHeight = 0

                // Sums the measured heights of all children but the last item; a child index that
                // is not attached counts as 0.
                val count = fragment.detailedDisplayAdapter.items.toList().size - 1
                for (i in 0 until count) {
                    computedHeight += (fragment.mBinding.rvItems.getChildAt(i)
                        ?.let {
                            it.measuredHeight
                        }
                        ?: 0)
                }

                // Example: flRoot 1200, items 500, header 100 gives free space 600 and an llError
                // height of 700; items of 1150 give -50, so WRAP_CONTENT is used.
                val freeSpace = fragment.mBinding.flRoot.height - (computedHeight + fragment.headerHeight)

                // The double-bang throws if the supplied view has no llError child.
                val params = view.findViewById<ViewGroup>(R.id.llError)!!.layoutParams

                params.height = if (freeSpace > 0) freeSpace + fragment.headerHeight else ViewGroup.LayoutParams.WRAP_CONTENT

                // Setting layoutParams requests a new layout so the new height takes effect.
                view.layoutParams = params
            }
        }
    }

    fun handleEvent(event: Event<out DatePickerAction>?) {
        // A null event, or one whose content comes back null, stops here.
        val datePickerAction = event?.getContentIfNotHandled() ?: return
        when (datePickerAction) {
            DatePickerAction.OPEN -> {
                val currentItems = viewModel.displayedPeriodItems

                // A visible earlier sheet is dismissed before the field is replaced, so two sheets
                // are never left showing.
                if (::filterBottomSheetDialog.isInitialized && filterBottomSheetDialog.isVisible) {
                    filterBottomSheetDialog.dismiss()
                }

                filterBottomSheetDialog = PeriodBottomSheetDialog.newInstance(DisplayViewHolderFactory(25)).apply {
                    // Copies the view model's current period items into the new sheet when there
                    // are any.
                    if(!currentItems.isNullOrEmpty()) this.items.addAll(currentItems)
                }
                filterBottomSheetDialog.show(childFragmentManager, "PeriodBottomSheetDialog")
            }

            DatePickerAction.CLOSE -> {
                if (::filterBottomSheetDialog.isInitialized) filterBottomSheetDialog.dismiss()
            }

            DatePickerAction.SELECT -> {
                if (::filterBottomSheetDialog.isInitialized) filterBottomSheetDialog.dismiss()
                // Posts the same trigger as a picker result, so both ways of choosing a period end
                // in one reload signal.
                viewModel.dateRangeTrigger.postValue(Event(Unit))
            }

            DatePickerAction.OPEN_CALENDAR -> {
                if (::filterBottomSheetDialog.isInitialized) filterBottomSheetDialog.dismiss()
                // The chosen range returns through onActivityResult under this same request code.
                startActivityForResult(Intent(context, DateRangePickerActivity::class.java), RequestCodeEnums.ACTIVITY_DATE_RANGE_PICKER.id)
            }
        }
    }

}
