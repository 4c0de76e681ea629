/*
 * Shows the usages of one postpaid balance category in a RecyclerView and reacts to taps that the
 * view model reports. On view creation the fragment passes balanceCategory to the view model and
 * builds a DisplayAdapter. It then observes two LiveData streams: list refills the adapter, and
 * usagesItemClicked either opens a bottom sheet of one-time services or finishes the activity.
 * balanceCategory has to be set before onViewCreated; otherwise init is skipped and the analytics
 * event becomes "open_null". A nested listener reports how the sheet was dismissed and refreshes
 * the rows.
 */
package my.beeline.hub.ui.b2b.usages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.UsagesAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.models.bls.OfferDataGroup
import my.beeline.hub.data.models.dashboard.PostpaidBalanceCategory
import my.beeline.hub.databinding.FragmentB2bUsagesBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.new_.RecyclerBottomSheetDialog
import my.beeline.hub.ui.usages.viewholders.CancelViewHolder
import my.beeline.hub.ui.usages.viewholders.OneTimeChildViewHolder
import my.beeline.hub.ui.usages.viewholders.OneTimeGroupViewHolder
import my.beeline.hub.ui.usages.viewholders.PackageGroupEnum
import my.beeline.hub.ui.usages.viewholders.factory.OneTimeServicesViewHolderFactory
import my.beeline.hub.ui.usages.viewholders.factory.UsagesViewHolderFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PricePlanB2BUsagesFragment : BaseFragment() {

    /**
     * Set from outside before the view is created, because onViewCreated reads it for both init
     * and the event name.
     */
    var balanceCategory: PostpaidBalanceCategory? = null

    /**
     * Recreated on every onViewCreated, so it always belongs to the current view's RecyclerView.
     */
    var adapter: DisplayAdapter? = null

    val viewModel: PricePlanB2BUsagesViewModel by viewModel()

    private val binding by viewBinding(FragmentB2bUsagesBinding::bind)

    private val usagesAnalytics by inject<UsagesAnalytics>()
    private val analyticsReporter by inject<AnalyticsReporter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_b2b_usages, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row each time the fragment resumes.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the category is null the view model is never initialised, and list may then emit
        // nothing.
        balanceCategory?.let { viewModel.init(it) }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )

        adapter = DisplayAdapter(
            binding.recyclerView,
            UsagesViewHolderFactory(),
            ArrayList()
        )
        binding.recyclerView.adapter = adapter

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed; action
        // types other than these two are ignored.
        viewModel.usagesItemClicked.observe(viewLifecycleOwner) { action ->
            when (action) {
                is ActionOpenBottomSheet -> oneTimeServicesClicked(action.services, action.category)
                is ActionOpenDetails -> finishAndOpenDetails()
            }
        }
        // Each emission replaces the adapter contents with a mutable copy of the items.
        viewModel.list.observe(viewLifecycleOwner) { items ->
            adapter?.update(items.toMutableList())
        }

        usagesAnalytics.reportCurrentScreen()
        // Builds the event name from the category id; for example, id "calls" gives "open_calls".
        analyticsReporter.reportEvent(Event("open_" + balanceCategory?.id))
    }

    private fun finishAndOpenDetails() {
        // Returns RESULT_OK with an empty intent to whoever started the activity, then closes it.
        activity?.setResult(Activity.RESULT_OK, Intent())
        activity?.finish()
    }

    private fun oneTimeServicesClicked(services: List<OfferDataGroup>?, category: String) {
        // A null or empty list opens no sheet, which also lets the single-group branch call
        // first() without failing.
        if (services.isNullOrEmpty()) return
        openOneTimeServicesBottomSheetDialog(services, category)
    }

    private fun openOneTimeServicesBottomSheetDialog(services: List<OfferDataGroup>, category: String) {
        // Do not open a second sheet while one is already shown
        if (fragmentManager?.findFragmentByTag("OneTimeServices") != null) return

        val dialog = RecyclerBottomSheetDialog.newInstance(OneTimeServicesViewHolderFactory())
        val items = ArrayList<DisplayItem>()
        // With several groups, each group becomes one GroupModel holding its offers as children;
        // with one group, its offers are listed flat. For example, two groups give two group rows
        // plus the cancel row, while one group of three offers gives three child rows plus the
        // cancel row.
        if (services.size > 1) {
            services.forEachIndexed { index, group ->
                val offers = group.services
                // Only the group at index 0 is flagged as first.
                val isFirst = index == 0
                val onChildClick = { dialog.dismiss() }
                val children = ArrayList<DisplayItem>()
                for (offer in offers) {
                    children.add(OneTimeChildViewHolder.ChildModel(offer, category, onChildClick, true))
                }
                // The title and type come from the group's first offer, so every group must
                // contain at least one offer.
                val offerCategory = offers[0].product?.balanceCategory
                val title = when (offerCategory) {
                    "calls_mobile" -> localizationManager.getString("calls_mobile_group_title")
                    "calls_city" -> localizationManager.getString("calls_city_group_title")
                    else -> localizationManager.getString("others")
                }
                // Only "calls_city" maps to CITY; "calls_mobile" and unknown categories both map
                // to OTHER.
                val groupType = if (offers[0].product?.balanceCategory == "calls_city") {
                    PackageGroupEnum.CITY
                } else {
                    PackageGroupEnum.OTHER
                }
                items.add(OneTimeGroupViewHolder.GroupModel(title, children, groupType, category, isFirst))
            }
        } else {
            for (offer in services.first().services) {
                items.add(OneTimeChildViewHolder.ChildModel(offer, category, { dialog.dismiss() }, false))
            }
        }
        // The category is passed as the analytics source for every dismissal event.
        dialog.setRecyclerBottomSheetListener(OneTimeServicesBottomSheetListener(this, category))
        // Added last so the cancel row sits below all offers; tapping it closes the sheet and
        // redraws the usages list.
        items.add(CancelViewHolder.CancelModel(category) {
            dialog.dismiss()
            binding.recyclerView.adapter?.notifyDataSetChanged()
        })
        dialog.updateItems(items)
        // This tag is the one the duplicate check at the top looks up.
        dialog.show(parentFragmentManager, "OneTimeServices")
    }

    /**
     * Because it is nested, the listener can reach the fragment's private analytics and binding.
     * Each dismissal path (button, outside tap, swipe) reports its own event and then redraws the
     * list.
     */
    private class OneTimeServicesBottomSheetListener(
        private val fragment: PricePlanB2BUsagesFragment,
        private val source: String
    ) : RecyclerBottomSheetDialog.RecyclerBottomSheetListener() {

        override fun onButtonClickDismissed() {
            fragment.usagesAnalytics.oneTimeCancelClick(source)
            fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onInactivePartClickDismissed() {
            fragment.usagesAnalytics.oneTimeFreeAreaClick(source)
            fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onSwipeDismissed() {
            fragment.usagesAnalytics.oneTimeCancelSwipe(source)
            fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
