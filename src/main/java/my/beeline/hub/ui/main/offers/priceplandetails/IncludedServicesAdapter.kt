/*
 * Shows a list of included services, one row per BlsOffer, with the offer's name and its price
 * text. setList swaps the whole list and redraws every row. The list is typed as Any, but only
 * BlsOffer entries are supported and any other object throws when its row is laid out.
 */
package my.beeline.hub.ui.main.offers.priceplandetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.databinding.AdapterIncludedServiceBinding

class IncludedServicesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list directly skips notifyDataSetChanged, so setList is the way to update the
     * rows.
     */
    var items: List<Any> = listOf()

    override fun getItemCount(): Int = items.size

    /**
     * Every row uses view type 0. A non-BlsOffer entry throws here, before a holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] !is BlsOffer) {
            throw IllegalStateException("Incorrect ViewType found")
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> TextValueViewHolder(AdapterIncludedServiceBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // The cast holds because getItemViewType already rejected every entry that is not
                // a BlsOffer.
                val item = items[position] as BlsOffer
                (holder as TextValueViewHolder).apply {
                    initContent(item)
                }
            }
            else -> return
        }
    }

    fun setList(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * An inner class with its own binding, separate from the TextValueViewHolder used in the price
     * plan factory.
     */
    inner class TextValueViewHolder(
        var binding: AdapterIncludedServiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: BlsOffer) {
            binding.tvSubtitle.text = item.name
            // A missing price leaves the value TextView empty.
            binding.tvValue.text = item.price?.text
        }
    }
}
