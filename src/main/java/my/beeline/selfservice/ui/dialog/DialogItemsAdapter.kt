/*
 * Shows the name of each DialogDictionaryItem as a RecyclerView row and passes a tapped item to
 * onItemClicked. onCreateViewHolder inflates a row, and onBindViewHolder hands the position to the
 * inner ViewHolder, which reads the adapter's items list to set the text and click listener.
 */
package my.beeline.selfservice.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SingleTextBinding

class DialogItemsAdapter(
    private val items: List<DialogDictionaryItem>,
    private val onItemClicked: (DialogDictionaryItem) -> Unit
) :
    RecyclerView.Adapter<DialogItemsAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row's root view is cast to TextView, so the inflated row must be a TextView or this
         * throws ClassCastException.
         */
        private val binding: SingleTextBinding = SingleTextBinding(
            (itemView as TextView),
            (itemView as TextView)
        )

        fun bind(position: Int) {
            binding.textView.text = items[position].name
            itemView.setOnClickListener {
                onItemClicked(items[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(2131558775, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }


}
