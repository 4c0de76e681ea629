/*
 * Feeds chat items to a RecyclerView. submitList copies the incoming list, diffs it against the
 * current items, swaps it in and dispatches the changes, then runs the callback. getItemViewType
 * gives each item a type, onCreateViewHolder picks the holder class for that type, and
 * onBindViewHolder passes the item and the fragment to that holder's bind.
 */
package chat.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.model2.ChatItem
import app.chat.model2.DateChatModel
import app.chat.model2.MessageModel
import my.beeline.hub.R
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2

class ChatMessageAdapter(private val clickListener: ChatFragment2) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ChatItem> = ArrayList()

    /** The number of messages the list last committed. */
    var messageCount = 0

    val currentList: List<ChatItem> get() = items

    /**
     * Shows [list] (a copy: the view model posts its own list again after changing it), with the changes between the
     * old items and it, then runs [commitCallback].
     */
    fun submitList(list: List<ChatItem>, commitCallback: () -> Unit) {
        val newItems = ArrayList(list)
        // The diff must be computed while items still holds the old list. Dispatching after the
        // swap lets the RecyclerView read the new items when it rebinds.
        val diff = DiffUtil.calculateDiff(MessagesDiffCallback(items, newItems))
        items = newItems
        diff.dispatchUpdatesTo(this)
        commitCallback()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when {
        // Date headers are checked first and get type 3. A MessageModel with isFromCurrentUser
        // true gets 1, and every other item gets 0.
        items[position] is DateChatModel -> 3
        (items[position] as? MessageModel)?.let { it.isFromCurrentUser } == true -> 1
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is passed as a ChatItem whatever the holder's concrete class is.
        val holderMessage = holder as BaseMessageViewHolder<ChatItem>

        if (holderMessage.itemViewType == 2) return

        holderMessage.bind(items[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> BotMessageViewHolder(inflater, parent)
            1 -> ServiceMessageViewHolder(inflater, parent)
            3 -> DateHeaderViewHolder(inflater, parent)
            else -> PlaceholderViewHolder<ChatItem>(inflater.inflate(R.layout.item_placeholder, parent, false))
        }
    }
}
