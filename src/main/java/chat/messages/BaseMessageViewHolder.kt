/*
 * Base for chat message rows, bound per item with the chat fragment; exposes the view's context
 * and resources to subtypes.
 */
package chat.messages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2

abstract class BaseMessageViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    val ctx = view.context
    val res = view.resources
    abstract fun bind(item: T, itemClickListener: ChatFragment2)
}
