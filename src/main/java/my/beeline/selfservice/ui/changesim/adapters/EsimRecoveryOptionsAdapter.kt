/*
 * Shows eSIM recovery options as cards in a RecyclerView, each with a title and a description. The
 * ListAdapter diffs submitted lists with the callback below, and a single click handler, set
 * through setOnItemClickListener, receives the tapped option.
 */
package my.beeline.selfservice.ui.changesim.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.ItemDeliveryTypeBinding
import my.beeline.selfservice.entity.changesim.EsimRecoveryOption

class EsimRecoveryOptionsAdapter :
    ListAdapter<EsimRecoveryOption, EsimRecoveryOptionsAdapter.Holder>(object :
        DiffUtil.ItemCallback<EsimRecoveryOption>() {
        override fun areItemsTheSame(
            oldItem: EsimRecoveryOption,
            newItem: EsimRecoveryOption
        ): Boolean {
            // Rows are matched by operation type, so two options sharing a type count as the same
            // row when diffing.
            return oldItem.esimOperationType == newItem.esimOperationType
        }

        override fun areContentsTheSame(
            oldItem: EsimRecoveryOption,
            newItem: EsimRecoveryOption
        ): Boolean {
            // Relies on EsimRecoveryOption's equals to decide whether a matched row needs
            // rebinding.
            return oldItem == newItem
        }
    }) {
    
    // Inner, so that the click handler can read the adapter's itemClick field.
    inner class Holder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemDeliveryTypeBinding.bind(view)
        fun bind(item: EsimRecoveryOption) {
            binding.deliveryTypeName.text = item.title
            binding.deliveryTypeDescription.text = item.text
            binding.deliveryTypeCard.setOnClickListener {
                // itemClick is read at click time, so a listener set after binding still applies;
                // while it is null, taps do nothing.
                itemClick?.invoke(item)
            }
        }
    }
    
    private var itemClick: ((EsimRecoveryOption) -> Unit)? = null
    fun setOnItemClickListener(itemClick: ((EsimRecoveryOption) -> Unit)?) {
        this.itemClick = itemClick
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_delivery_type, parent, false)
        )
    }
    
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItem(position))
    }
}
