/*
 * Shows a list of BlsOffer entries in a RecyclerView, each row inflated from
 * ItemSubscriptionFeeBinding and filled with the offer's name and price text. ListAdapter diffs
 * each submitted list against the previous one using the nested callback and updates only the rows
 * that differ.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.databinding.ItemSubscriptionFeeBinding

class IncludedServicesAdapter : ListAdapter<BlsOffer, IncludedServicesAdapter.ViewHolder>(IncludedServicesDiffUtil()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSubscriptionFeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemSubscriptionFeeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BlsOffer) {
            binding.titleTextView.text = item.name
            // A null price sets null on the TextView, which shows as empty text rather than
            // failing.
            binding.priceTextView.text = item.price?.text
        }
    }

    class IncludedServicesDiffUtil : DiffUtil.ItemCallback<BlsOffer>() {
        override fun areItemsTheSame(oldItem: BlsOffer, newItem: BlsOffer): Boolean {
            // Identity here is whole-object equality, so a changed field makes the old and new
            // entries count as different items rather than as one item updated.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BlsOffer, newItem: BlsOffer): Boolean {
            // Contents count as equal when the names match; the price text is not compared here.
            return oldItem.name == newItem.name
        }
    }
}
