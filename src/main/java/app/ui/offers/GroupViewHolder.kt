package app.ui.offers

import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListItemHolder
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.display.ExpandableViewHolder
import app.display.ExpandableViewHolder.ExpandState
import app.display.ExpandableViewHolder.ExpandableItem
import org.koin.core.component.inject
import app.screens3.BalanceCategoryScreen

/**
 * Expandable header row that holds a nested list of BundleOfferViewHolder rows.
 */
class GroupViewHolder(containerView: View) : ExpandableViewHolder(containerView) {
    private val binding = ListItemHolder.bind(containerView)

    val analytics = inject<BalanceCategoryScreen>()
    override val contentView: FrameLayout = binding.contentLayout
    override val recyclerView: RecyclerView = binding.recyclerView
    private val adapter = DisplayAdapter(recyclerView) { view -> BundleOfferViewHolder(view) }

    override fun bind(
        subitemPosition: Int,
        item: DisplayItem
    ) {
        if (item is GroupModel) {
            // Measuring is scheduled before the nested list changes so the expand height matches
            // the content after layout.
            measureAfterLayout(item)
            show()
            binding.recyclerView.apply {
                // Items are set before the adapter is attached, so the first layout already sees
                // the new list.
                this@GroupViewHolder.adapter.setItems(item.list)
                this.adapter = this@GroupViewHolder.adapter
            }
            // The arrow points up at 180 degrees when expanded; setExpandState animates between
            // the same two angles.
            binding.imageView.rotation = if (item.expanded) 180f else 0f
            binding.labelView.text = item.title
            containerView.setOnClickListener(RowClickListener(item, this, subitemPosition))
        } else {
            // Emptying the nested list keeps a recycled holder from showing another group's
            // offers.
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            hideUnsupported()
        }
    }

    override fun setExpandState(animation: ExpandState) {
        // Both directions share one duration and a linear rate, so a toggle mid-animation reverses
        // evenly.
        val duration = animationDuration
        when (animation) {
            ExpandState.COLLAPSE -> binding.imageView.animate()
                .setDuration(duration)
                .setInterpolator(LinearInterpolator())
                .rotation(0f)
            ExpandState.EXPAND -> binding.imageView.animate()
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
        override val expanded: Boolean
    ) : ExpandableItem(expanded) {
        /**
         * Groups are matched by title alone, so two groups with the same title count as one item
         * when the list is diffed.
         */
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            return (next as? GroupModel)?.title == title
        }
    }
}
