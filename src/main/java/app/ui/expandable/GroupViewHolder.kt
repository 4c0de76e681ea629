/*
 * Expandable group row made of a title, an arrow image and an inner RecyclerView filled from a
 * GroupModel's items. The child views are looked up once in init, which fails fast when any is
 * missing, and one DisplayAdapter is reused across binds. bind refreshes the inner list and the
 * arrow angle, or empties the adapter for other items. setExpandState animates the arrow between
 * the same two angles.
 */
package app.ui.expandable

import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListContainerBinding2
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.display.ExpandableViewHolder
import items.ViewHolderFactory
import views.ViewLookup

class GroupViewHolder(
    containerView: View
) : ExpandableViewHolder(containerView) {

    data class GroupModel(
        val title: String,
        val list: ArrayList<DisplayItem>,
        val expanded: Boolean = true
    ) : ExpandableViewHolder.ExpandableItem(enable = true) {
        override fun <T : DisplayItem?> areItemsTheSame(next: T): Boolean {
            // Rows match by title alone, so two groups with the same title count as the same item
            // even if their lists differ.
            val other = next as? GroupModel ?: return false
            return title == other.title
        }
    }

    val binding: ListContainerBinding2
    override val recyclerView: RecyclerView
    override val contentView: FrameLayout
    val adapter: DisplayAdapter

    init {
        // Reports a required child view that is missing by its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(containerView.resources.getResourceName(id)))

        // Each required child is looked up by numeric id, and a missing one throws
        // NullPointerException naming its resource.
        val content = ViewLookup.findChildView(containerView, 2131362207) as FrameLayout? ?: missing(2131362207)
        // This view is only required to exist; its reference is not kept.
        ViewLookup.findChildView(containerView, 2131362611) as LinearLayout? ?: missing(2131362611)
        val image = ViewLookup.findChildView(containerView, 2131362711) as ImageView? ?: missing(2131362711)
        val list = ViewLookup.findChildView(containerView, 2131363151) as RecyclerView? ?: missing(2131363151)
        val label = ViewLookup.findChildView(containerView, 2131363449) as TextView? ?: missing(2131363449)
        // Fails with ClassCastException if the root view is not a ConstraintLayout.
        containerView as ConstraintLayout

        binding = ListContainerBinding2(content, image, list, label)
        recyclerView = list
        contentView = content

        val factory = ViewHolderFactory(25)

        // Created once per holder and reused, so bind only swaps the items.
        adapter = DisplayAdapter(list, factory)
    }

    override fun bind(position: Int, item: Any) {
        if (item is GroupModel) {
            measureAfterLayout(item)
            resetState()
            with(binding) {
                // Items are replaced and the adapter is reattached on every bind.
                adapter.setItems(item.list)
                list.adapter = adapter
                // The arrow starts at 180 degrees when the item is expanded and at 0 otherwise,
                // matching the rotations used by setExpandState.
                image.rotation = if (item.expanded) 180f else 0f
                label.text = item.title
                // The listener captures the position and item from this bind.
                containerView.setOnClickListener(CardActionListener(this@GroupViewHolder, position, item))
            }
        } else {
            // Other items leave the inner list empty and the holder state cleared.
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            clearState()
        }
    }

    override fun setExpandState(animation: ExpandableViewHolder.ExpandState) {
        when (animation) {
            ExpandableViewHolder.ExpandState.EXPAND -> {
                binding.image
                    .animate()
                    .setDuration(animationDuration)
                    .setInterpolator(LinearInterpolator())
                    .rotation(180f)
            }
            ExpandableViewHolder.ExpandState.COLLAPSE -> {
                binding.image
                    .animate()
                    .setDuration(animationDuration)
                    .setInterpolator(LinearInterpolator())
                    .rotation(0f)
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
