/*
 * Feeds a list of action models into ActionViewHolder rows, each bound with the chat fragment as
 * the target for sends.
 */
package chat.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.model2.BaseActionModel
import my.beeline.hub.R
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2

class ActionsAdapter(
    private val itemClickListener: ChatFragment2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting items does not notify the adapter, so it must be assigned before the adapter is
     * attached, as BotMessageViewHolder does.
     */
    var items: List<BaseActionModel> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ActionViewHolder.
        val vh = holder as ActionViewHolder
        val item = items[position]
        val listener = itemClickListener
        vh.bind(item, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val container = parent
        val layoutRes = R.layout.action_button
        // The parent is passed only for layout params; RecyclerView attaches the view itself.
        val attachToRoot = false
        val itemView = inflater.inflate(layoutRes, container, attachToRoot)
        return ActionViewHolder(itemView)
    }
}
