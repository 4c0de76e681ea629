/*
 * Renders an expandable group row whose nested RecyclerView lists the group's child items through
 * a DisplayAdapter of its own. Binding a GroupModel fills that adapter, the title and the arrow
 * angle. Tapping the row sends an analytics event when the group is being opened, then hands the
 * model to the inherited toggle. setExpandState animates the arrow between 0 and 180 degrees over
 * animationDuration.
 */
package app.ui.offers

import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.display.ExpandableViewHolder
import app.display.ExpandableViewHolder.ExpandState
import app.display.ExpandableViewHolder.ExpandableItem
import my.beeline.hub.databinding.ItemOneTimeServiceGroupBinding
import offerdialog.OfferDialogAction
import org.koin.core.component.inject
import app.screens3.BalanceCategoryScreen

class GroupViewHolder(containerView: View) : ExpandableViewHolder(containerView) {
    private val binding = ItemOneTimeServiceGroupBinding.bind(containerView)

    /**
     * This is a Koin lazy injection, read through value only when a collapsed group is opened.
     */
    val analytics = inject<BalanceCategoryScreen>()
    override fun getContentView(): FrameLayout = binding.container
    override fun getRecyclerView(): RecyclerView = binding.rvChildList
    /**
     * The adapter is created once per holder and reused on every bind.
     */
    private val childAdapter = DisplayAdapter(binding.rvChildList, OfferDialogAction(25))

    override fun bind(
        subitemPosition: Int,
        item: Any
    ) {
        if (item is GroupModel) {
            measureAfterLayout(item)
            show()
            binding.rvChildList.apply {
                // The adapter is filled first and then assigned, so a recycled holder shows this
                // group's children rather than those of the last group it showed.
                this@GroupViewHolder.childAdapter.updateItems(item.list)
                this.adapter = this@GroupViewHolder.childAdapter
            }
            // The angle is set directly, without animation, so a rebound row matches its stored
            // state.
            binding.ivRightArrow.rotation = if (item.expanded) 180f else 0f
            binding.tvGroupTitle.text = item.title
            containerView.setOnClickListener { onRowClick(item) }
        } else {
            // An unsupported item empties the nested list, so no stale children stay visible in
            // the hidden row.
            childAdapter.items.clear()
            childAdapter.notifyDataSetChanged()
            hideUnsupported()
        }
    }

    fun onRowClick(model: GroupModel) {
        // The event fires only on opening, not on collapsing. For example, category "x" with CITY
        // sends "x_add_select_group" with type "landline".
        if (!model.expanded) {
            analytics.value.trackEvent(
                "${model.category}_add_select_group",
                mapOf("type" to when (model.packageGroupEnum) {
                    CityType.CITY -> "landline"
                    CityType.OTHER -> "other_mobile"
                }))
        }
        toggle(model)
    }

    override fun setExpandState(animation: ExpandState) {
        // Both branches end at the same angles that bind sets statically, so the animated and
        // rebound states agree.
        val duration = animationDuration
        when (animation) {
            ExpandState.COLLAPSE -> binding.ivRightArrow.animate()
                .setDuration(duration)
                .setInterpolator(LinearInterpolator())
                .rotation(0f)
            ExpandState.EXPAND -> binding.ivRightArrow.animate()
                .setDuration(duration)
                .setInterpolator(LinearInterpolator())
                .rotation(180f)
        }
    }

    data class GroupModel(
        val title: String,
        val list: ArrayList<DisplayItem>,
        val packageGroupEnum: CityType,
        val category: String,
        val isExpanded: Boolean
    ) : ExpandableItem(isExpanded) {
        /**
         * A group's identity is its title alone. Any other item type gives null, which never
         * equals the non-null title.
         */
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            return (next as? GroupModel)?.title == title
        }
    }
}
