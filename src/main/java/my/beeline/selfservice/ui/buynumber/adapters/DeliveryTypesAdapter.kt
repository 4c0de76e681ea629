/*
 * Shows delivery types as clickable text cards in a diffed list. A tapped item is passed to a
 * single listener, which can be swapped or cleared at any time.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardTextBinding
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.DeliveryType

class DeliveryTypesAdapter :
    ListAdapter<DeliveryType, DeliveryTypesAdapter.Holder>(object : DiffUtil.ItemCallback<DeliveryType>() {
        /**
         * Row identity is the delivery kind alone, so two entries that share it are treated as the
         * same row. Such a row is rebound only when equals reports a change.
         */
        override fun areItemsTheSame(oldItem: DeliveryType, newItem: DeliveryType): Boolean {
            return oldItem.simDeliveryType == newItem.simDeliveryType
        }

        override fun areContentsTheSame(oldItem: DeliveryType, newItem: DeliveryType): Boolean {
            return oldItem.equals(newItem)
        }
    }) {
    private var itemClick: ((DeliveryType) -> Unit)? = null

    fun setOnItemClickListener(itemClick: ((DeliveryType) -> Unit)?) {
        this.itemClick = itemClick
    }

    inner class Holder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding = CardTextBinding.bind(view)

        fun bind(item: DeliveryType) {
            binding.subtitleView.text = item.title
            binding.titleView.text = item.text

            // The listener is looked up when the card is tapped, not when it is bound. A listener
            // set or cleared later therefore applies to rows already on screen, and with none set
            // the tap is ignored.
            binding.root.setOnClickListener { itemClick?.invoke(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.card_text, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItem(position))
    }
}
