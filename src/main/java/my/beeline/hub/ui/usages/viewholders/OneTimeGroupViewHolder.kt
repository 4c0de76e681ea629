/*
 * Binds one expandable group row in a list of one-time services and shows the group's child items
 * in a nested RecyclerView. bind fills the holder's own DisplayAdapter from the GroupModel, sets
 * the arrow to match the stored expanded state, and sets a click that toggles the group through
 * the ExpandableViewHolder base. animateViews turns the arrow to 180 degrees on expand and back to
 * 0 on collapse. Any item that is not a GroupModel empties the child list and hides the row.
 */
package my.beeline.hub.ui.usages.viewholders

import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.analytics.UsagesAnalytics
import my.beeline.hub.databinding.ItemOneTimeServiceGroupBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.ExpandableViewHolder
import my.beeline.hub.ui.usages.viewholders.factory.OneTimeServicesViewHolderFactory
import org.koin.core.component.inject

class OneTimeGroupViewHolder(containerView: View) : ExpandableViewHolder(containerView) {

    private val binding = ItemOneTimeServiceGroupBinding.bind(containerView)

    override val childRecyclerView: RecyclerView = binding.rvChildList
    override val recyclerViewContainer: View = binding.container

    /**
     * The holder creates this adapter once and reuses it on each rebind, so update replaces the
     * children of whichever group was bound before.
     */
    private val adapter = DisplayAdapter(binding.rvChildList, OneTimeServicesViewHolderFactory())
    private val usagesAnalytics: UsagesAnalytics by inject()

    override fun bind(item: Any, position: Int) {
        if (item is GroupModel) {
            bindExpandableItem(item, position)
            showView()
            adapter.update(item.list.toMutableList())
            binding.rvChildList.adapter = adapter
            // The rotation is set directly, with no animation, so a recycled row shows this item's
            // state at once.
            binding.ivRightArrow.rotation = if (item.isExpanded) 180f else 0f
            binding.tvGroupTitle.text = item.title
            // Analytics fires only when expanding a collapsed group, not on collapse, and runs
            // before toggle changes the state.
            containerView.setOnClickListener {
                if (!item.isExpanded) usagesAnalytics.oneTimeSelectGroupClick(item.category, item.packageGroupEnum)
                toggle(position, item)
            }
        } else {
            // Clearing stops a hidden, recycled row from keeping the previous group's children.
            adapter.clear()
            hideView()
        }
    }

    override fun animateViews(animation: AnimEnum) {
        when (animation) {
            AnimEnum.EXPAND -> binding.ivRightArrow.animate()
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(LinearInterpolator())
                .rotation(180f)
            AnimEnum.COLLAPSE -> binding.ivRightArrow.animate()
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(LinearInterpolator())
                .rotation(0f)
        }
    }

    data class GroupModel(
        val title: String,
        val list: List<DisplayItem>,
        val packageGroupEnum: PackageGroupEnum,
        val category: String,
        val expanded: Boolean = false
    ) : ExpandableItem(expanded) {
        /**
         * Items match by title alone, so two groups with equal titles count as the same item even
         * when their children differ.
         */
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean =
            (next as? GroupModel)?.let { title == it.title } ?: false
    }
}
