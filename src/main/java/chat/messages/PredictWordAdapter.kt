/*
 * Shows word predictions as a list of TextViews, one row per word. ListAdapter diffs submitted
 * lists with PredictWordDiffCallback. Each row displays the word's title, and its click goes
 * through an ItemClickHandler built from this adapter, the number 3 and the word.
 */
package chat.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ViewObjectHolder
import app.ui.handlers.ItemClickHandler
import my.beeline.hub.R
import my.beeline.hub.data.models.chat.PredictWord

class PredictWordAdapter(val itemClickListener: (PredictWord) -> Unit) :
    ListAdapter<PredictWord, PredictWordAdapter.PredictWordViewHolder>(PredictWordDiffCallback()) {

    /**
     * onCreateViewHolder passes the same inflated TextView as both arguments of ViewObjectHolder.
     */
    inner class PredictWordViewHolder(val binding: ViewObjectHolder) :
        RecyclerView.ViewHolder(binding.tag as View)

    override fun onBindViewHolder(holder: PredictWordViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding.rootView as TextView) {
            text = item.title
            // A new handler is set on every bind, so a recycled row reports the word it currently
            // shows.
            setOnClickListener(ItemClickHandler(this@PredictWordAdapter, 3, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictWordViewHolder {
        return with(LayoutInflater.from(parent.context).inflate(R.layout.item_predict_word, parent, false)) {
            if (this == null) throw NullPointerException("rootView")
            // The root of item_predict_word must be a TextView; any other root throws
            // ClassCastException here.
            val textView = this as TextView
            PredictWordViewHolder(ViewObjectHolder(textView, textView))
        }
    }
}
