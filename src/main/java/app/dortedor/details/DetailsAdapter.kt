/*
 * Displays key/value pairs as two-text rows built from two parallel lists: position i puts
 * itemKeys[i] into the subtitle and itemValues[i] into the title. Both lists must be assigned
 * before the adapter is attached, and itemValues needs at least as many entries as itemKeys.
 */
package app.dortedor.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import app.binding2.TwoTextBinding2

class DetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var itemKeys: ArrayList<String>
    lateinit var itemValues: ArrayList<String>

    override fun getItemCount() = itemKeys.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DetailsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_history_details, parent, false))
            .apply {
                // The binding is created once per holder here, so onBindViewHolder only has to set
                // text.
                binding = TwoTextBinding2.bind(itemView)
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DetailsViewHolder
        val key = itemKeys[position]
        val value = itemValues[position]
        holder.binding!!.apply {
            subtitleView.text = key
            titleView.text = value
        }
    }

    inner class DetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: TwoTextBinding2? = null
    }
}
