/*
 * Keeps a mutable list of display items for a RecyclerView and leaves view types and holder
 * creation to the factory. add and addAll change the list silently. clear and update notify the
 * view, and update diffs the old list against the new one. The RecyclerView reference lets one
 * expandable row collapse its siblings, and it is dropped on detach.
 */
package my.beeline.hub.ui.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class DisplayAdapter(
    private var recyclerView: RecyclerView?,
    private val viewHolderFactory: DisplayViewHolderFactory,
    private var items: MutableList<DisplayItem> = mutableListOf()
) : RecyclerView.Adapter<DisplayViewHolder>() {

    override fun onViewAttachedToWindow(holder: DisplayViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: DisplayViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    /**
     * Returns null for any position outside 0 until size instead of throwing.
     */
    fun getItemByPosition(position: Int): DisplayItem? {
        return if (position < 0 || position >= items.size) {
            null
        } else {
            items[position]
        }
    }

    override fun getItemViewType(position: Int): Int {
        return viewHolderFactory.getItemViewType(items[position])
    }

    /**
     * Only the list changes, and nothing is notified to the RecyclerView here.
     */
    fun add(item: DisplayItem): Boolean {
        return items.add(item)
    }

    fun addAll(items: List<DisplayItem>): Boolean {
        return this.items.addAll(items)
    }

    override fun onBindViewHolder(holder: DisplayViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisplayViewHolder {
        return viewHolderFactory.createViewHolder(parent, viewType, this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * The diff is taken before the swap, so it compares the old list with the new one. The passed
     * list is edited in place and becomes the adapter's own list.
     */
    open fun update(items: MutableList<DisplayItem>) {
        val diffUtilResult = DiffUtil.calculateDiff(DisplayDiffCallback(this.items, items))

        // Keep the existing instances for items equal to the new ones, so their state is preserved
        val destList = this.items
        items.forEachIndexed { index, sourceItem ->
            val destItem = destList.find { dest -> dest == sourceItem }
            if (destItem != null) {
                items[index] = destItem
            }
        }

        this.items = items
        diffUtilResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * Only rows that currently have a bound holder are checked, so items off screen keep their
     * flag. Without a RecyclerView nothing collapses.
     */
    fun collapseAllExceptThis(targetViewHolder: ExpandableViewHolder) {
        items.forEachIndexed { index, displayItem ->
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(index)
            if (viewHolder is ExpandableViewHolder && viewHolder != targetViewHolder) {
                val expandableItem = displayItem as? ExpandableViewHolder.ExpandableItem
                if (expandableItem != null && expandableItem.isExpanded) {
                    viewHolder.collapse(expandableItem)
                }
            }
        }
    }

    /**
     * Returns a copy, so later adapter changes don't show in it.
     */
    fun getItems(): List<Any> {
        return items.toList()
    }
}
