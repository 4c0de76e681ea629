/*
 * Matches predicted words for DiffUtil: two items are the same when equal, and their content is
 * the same when their titles match.
 */
package chat.messages

import androidx.recyclerview.widget.DiffUtil
import my.beeline.hub.data.models.chat.PredictWord

class PredictWordDiffCallback : DiffUtil.ItemCallback<PredictWord>() {

    override fun areItemsTheSame(oldItem: PredictWord, newItem: PredictWord): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PredictWord, newItem: PredictWord): Boolean {
        return oldItem.title == newItem.title
    }
}
