/*
 * Shows PredictWord entries as a list of tappable text rows. The imported diff callback works out
 * which rows changed when a new list is submitted. Each bound row sends a tap on its text to the
 * wordClicked callback passed to the adapter.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.data.models.chat.PredictWord
import my.beeline.hub.menu.chat.databinding.ItemPredictWordBinding
import chat.messages.PredictWordDiffCallback as PredictWordDiffUtil

class PredictWordAdapter(val wordClicked: (PredictWord) -> Unit) :
    ListAdapter<PredictWord, PredictWordAdapter.ViewHolder>(PredictWordDiffUtil()) {

    inner class ViewHolder(val binding: ItemPredictWordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PredictWord) {
            binding.predictWordTextView.text = item.title
            binding.predictWordTextView.setOnClickListener {
                // The listener is set again on every bind, so a recycled row reports the item it
                // shows now, not an earlier one.
                wordClicked.invoke(item)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = ItemPredictWordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(item)
    }
}
