/*
 * Common base for chat list view holders: it caches the item view's context and resources, and
 * each subclass must bind an item together with a click listener.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context = itemView.context
    val resources: Resources = itemView.resources

    abstract fun bind(item: T, itemClickListener: ButtonClickListener)
}
