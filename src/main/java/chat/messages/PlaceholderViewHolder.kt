/*
 * Holder whose bind does nothing. ChatMessageAdapter creates it for any view type other than 0, 1
 * and 3.
 */
package chat.messages

import my.beeline.hub.menu.chat.ui.chat.ChatFragment2
import android.view.View

class PlaceholderViewHolder<T>(view: View) : BaseMessageViewHolder<T>(view) {
    override fun bind(item: T, itemClickListener: ChatFragment2) {
    }
}
