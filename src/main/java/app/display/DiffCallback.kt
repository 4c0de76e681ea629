/*
 * Lets DiffUtil compare two item lists: each old item's areItemsTheSame decides identity, and
 * equals on the pair decides whether contents are unchanged.
 */
package app.display

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(
    val oldItems: List<DisplayItem>,
    val newItems: List<DisplayItem>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        oldItems[oldPosition].areItemsTheSame(newItems[newPosition])

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
        oldItems[oldPosition] == newItems[newPosition]

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size
}
