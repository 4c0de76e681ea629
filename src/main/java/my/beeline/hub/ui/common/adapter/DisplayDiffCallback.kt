/*
 * Tells DiffUtil how two item lists differ. Identity comes from the old item's areItemsTheSame,
 * and content equality comes from equals.
 */
package my.beeline.hub.ui.common.adapter

import androidx.recyclerview.widget.DiffUtil

class DisplayDiffCallback(oldDisplayItems: List<DisplayItem>, newDisplayItems: List<DisplayItem>) : DiffUtil.Callback() {

    private val oldItems = oldDisplayItems
    private val newItems = newDisplayItems

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        // Only the old item's override decides, so the test need not be symmetric.
        return old.areItemsTheSame(newItems[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return old == new
    }
}
