/*
 * Tells DiffUtil how to match chat list items: date separators by equality, messages by id, and
 * any mixed pair as different.
 */
package chat.messages

import androidx.recyclerview.widget.DiffUtil
import app.chat.model2.ChatItem
import app.chat.model2.DateChatModel
import app.chat.model2.MessageModel

class MessagesDiffCallback(
    private val oldItems: List<ChatItem>,
    private val newItems: ArrayList<ChatItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Every matched pair counts as changed, so DiffUtil reports a change for it and the row is
     * rebound.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return false
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val o1 = oldItems[oldPosition]
        val o2 = newItems[newPosition]
        if (o1 is DateChatModel && o2 is DateChatModel) {
            return o1 == o2
        }
        return if (o1 is MessageModel && o2 is MessageModel) {
            o1.id == o2.id
        } else {
            false
        }
    }
}
