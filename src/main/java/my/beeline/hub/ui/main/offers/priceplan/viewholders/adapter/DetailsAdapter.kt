/*
 * Shows number details as title and description rows. Each holder looks up its two text views
 * once, and new lists are diffed against the old ones using the title as the key.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import my.beeline.hub.coredata.models.NumberDetail

/**
 * The detail rows under one number of NumbersAdapter: each row shows a detail's title and its
 * description.
 */
class DetailsAdapter : ListAdapter<NumberDetail, DetailsAdapter.ViewHolder>(DetailsDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_number_detail, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are looked up once, when the holder is created, not on every bind. The !!
         * fails at creation if the layout lacks either id.
         */
        private val titleTextView: TextView = view.findViewById<TextView>(R.id.title_text_view)!!
        private val descTextView: TextView = view.findViewById<TextView>(R.id.desc_text_view)!!

        fun bind(item: NumberDetail) {
            titleTextView.text = item.title
            descTextView.text = item.desc
        }
    }

    class DetailsDiffUtil : DiffUtil.ItemCallback<NumberDetail>() {
        /**
         * The title is the identity key. Two details with the same title in one list are treated
         * as one item by the diff, and a changed description under an existing title is handled as
         * a content change.
         */
        override fun areItemsTheSame(oldItem: NumberDetail, newItem: NumberDetail): Boolean =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: NumberDetail, newItem: NumberDetail): Boolean =
            oldItem == newItem
    }
}
