/*
 * Shows DisplayItem objects in a RecyclerView. Each item's view type is the index of the first
 * class in the factory's viewTypes that the item is an instance of. That index also selects the
 * layout and holder class in viewHolderEntries, and the holder is built by reflection. updateItems
 * diffs the new list against the current one and sends only the changes. Expandable holders get a
 * reference to this adapter.
 */
package app.display

import factory.ViewHolderFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class DisplayAdapter(var recyclerView: RecyclerView?,
                     val viewHolderFactory: ViewHolderFactory,
                     var items: MutableList<DisplayItem> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    fun updateItems(items: MutableList<DisplayItem>) {

        // This must run before this.items is reassigned below; otherwise both sides of the diff
        // would be the new list.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(this.items, items))


        // keep the old instances of items that are equal to the new ones
        for (index in items.indices) {
            // Writes into the caller's list, replacing an equal new item with the old instance so
            // state held on it, such as ExpandableItem.expanded, carries over.
            this.items.find { it == items[index] }?.let {
                items[index] = it
            }
        }

        this.items = items

        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        var item = items.get(position)

        // With no matching class, require throws IllegalArgumentException.
        return viewHolderFactory.viewTypes.indexOfFirst { it.isInstance(item) }.also {

            require(it >= 0) { "type for class: $item - not defined" }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DisplayViewHolder).bind(position, items.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(viewHolderFactory.viewHolderEntries[viewType].second, parent, false)

        // The first declared constructor must take exactly one View argument.
        val displayViewActivityClass = viewHolderFactory.viewHolderEntries[viewType].first

        //creating a DisplayViewHolder instance using a Constructor to pass View
        return (displayViewActivityClass.constructors.first().newInstance(view) as DisplayViewHolder).apply {
            // toggle uses this reference to walk the items and find sibling holders.
            if (this is ExpandableViewHolder) {
                this.adapter = this@DisplayAdapter
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Once this is null, toggle no longer finds other holders to collapse.
        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as DisplayViewHolder).onAttached()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as DisplayViewHolder).onDetached()
    }
}
