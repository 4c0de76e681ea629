/*
 * Shows a list of action models as buttons in a RecyclerView: it inflates item_chat_button rows as
 * ButtonsViewHolder and hands each bound row the shared click listener.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.menu.chat.R
import app.chat.model2.BaseActionModel

class ButtonsAdapter(val itemClickListener: ButtonClickListener) :
    RecyclerView.Adapter<ButtonsViewHolder>() {

    /**
     * Assigning a new list does not refresh anything here, so the change appears only after the
     * adapter is notified.
     */
    var items: List<BaseActionModel> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonsViewHolder {
        return ButtonsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_button, parent, false))
    }

    override fun onBindViewHolder(holder: ButtonsViewHolder, position: Int) {
        holder.bind(items[position], itemClickListener)
    }
}
