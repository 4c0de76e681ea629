/*
 * Binds bundle groups to bonus cards through a ListAdapter, which diffs each submitted list
 * against the previous one and rebinds only the rows that changed. Each card uses only the group's
 * first bundle for its description and icon. A tap passes the whole group to the listener.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.databinding.ItemBonusBinding
import my.beeline.hub.ui.main.dashboard.viewholders.DisplayOnEventListener

/**
 * Shows each bonus group as a card (group name, its first bundle's name and icon, as the bonus
 * bottom sheet shows them); a tap hands the group to the listener.
 */
class BonusAdapter(
    private val listener: DisplayOnEventListener,
) : ListAdapter<BundleGroup, BonusAdapter.ViewHolder>(BonusDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so the click handler can reach the adapter's listener. A group without
     * bundles shows no description, and load is given no image URL.
     */
    inner class ViewHolder(val binding: ItemBonusBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BundleGroup) {
            val firstBundle = item.bundles?.firstOrNull()
            binding.titleTextView.text = item.name
            binding.descTextView.text = firstBundle?.name
            binding.bonusIconImageView.load(firstBundle?.iconUrl)
            binding.root.setOnClickListener { listener.onClick(item) }
        }
    }

    /**
     * Two groups count as the same item when both name and bundle type match. A changed bundle
     * list then shows as an update of that card rather than a removal and an insertion. Contents
     * are compared with the model's equals.
     */
    class BonusDiffUtil : DiffUtil.ItemCallback<BundleGroup>() {
        override fun areItemsTheSame(oldItem: BundleGroup, newItem: BundleGroup): Boolean =
            oldItem.name == newItem.name && oldItem.bundleType == newItem.bundleType

        override fun areContentsTheSame(oldItem: BundleGroup, newItem: BundleGroup): Boolean =
            oldItem == newItem
    }
}
