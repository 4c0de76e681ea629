/*
 * Contract the adapter uses to turn an item into a view type and a holder.
 */
package my.beeline.hub.ui.common.adapter

import android.view.ViewGroup

interface DisplayViewHolderFactory {

    fun getItemViewType(item: Any): Int

    fun createViewHolder(root: ViewGroup, viewType: Int, displayAdapter: DisplayAdapter): DisplayViewHolder
}
