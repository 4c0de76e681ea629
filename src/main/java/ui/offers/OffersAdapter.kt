/*
 * RecyclerView adapter that shows each BlsOffer in offers as a two-text row, with the offer's name
 * as the title and its price text as the subtitle. getItemViewType maps a BlsOffer to view type 0
 * and throws for any other element. onCreateViewHolder then inflates the binding for that type,
 * and onBindViewHolder fills it. Assigning offers makes no notify call of its own.
 */
package ui.offers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TwoTextBinding
import my.beeline.hub.coredata.models.BlsOffer

class OffersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var offers: List<Any> = emptyList()

    override fun getItemCount() = offers.size

    override fun getItemViewType(position: Int): Int {
        return when (offers[position]) {
            is BlsOffer -> 0
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = TwoTextBinding.inflate(inflater, parent, false)
                // The binding is set right after construction, so the lateinit field is
                // initialised before any bind reads it.
                OfferViewHolder(binding.root).apply { this.binding = binding }
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                holder as OfferViewHolder
                val item = offers[position] as BlsOffer
                holder.binding.let {
                    it.titleText.text = item.name
                    // A null price gives null text, which the TextView shows as empty.
                    it.subtitleText.text = item.price?.text
                }
            }
        }
    }

    inner class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: TwoTextBinding
    }
}
