/*
 * Feeds a RecyclerView with payment cards, each shown as a checkable card row. Only Card items are
 * supported. getItemViewType maps them to view type 0, and onCreateViewHolder inflates a
 * CardViewHolder for that type. onBindViewHolder then hands the item to the holder, which takes
 * its label from getText and forwards taps to the mutable callback.
 */
package my.beeline.hub.payment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.payment.databinding.AdapterPaymentCardBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

class PaymentCardsAdapter(
    private val context: Context,
    private val objects: List<Any>,
    var callback: RecyclerItemClickCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = objects.size

    /**
     * Any element that is not a Card throws here, so the list must hold only Card objects.
     */
    override fun getItemViewType(position: Int): Int {
        when (objects[position]) {
            is Card -> return 0
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_payment_card, parent, false)
            CardViewHolder(itemView)
        }
        else -> {
            throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The cast holds because view type 0 is returned only for Card items.
            0 -> (holder as CardViewHolder).initContent(objects[position] as Card)
        }
    }

    /**
     * Picks the label from availablePaymentMethod: "googlepay" gives the fixed brand name, and
     * "card" gives the add-new-card string from the app resources. Any other value shows the
     * masked card number.
     */
    private fun getText(c: Card, context: Context): String {
        return when (c.availablePaymentMethod) {
            "googlepay" -> "Google Pay"
            "card" -> ContextCompat.getString(context, my.beeline.hub.R.string.add_another_new_card)
            else -> c.panMasked!!
        }
    }

    /**
     * Inner class so it can reach the adapter's context, callback and getText.
     */
    private inner class CardViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val binding by viewBinding(AdapterPaymentCardBinding::bind)
        @SuppressLint("ResourceAsColor")
        fun initContent(item: Card) {
            // The default card is marked twice, with the primary background color and a checked
            // state. Other cards get white and stay unchecked.
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(context, if (item.defaultCard) R.color.colorPrimary else R.color.white)
            )
            binding.cardView.setOnClickListener { callback.onItemClick(item) }
            binding.checkedCard.text = getText(item, context)
            binding.checkedCard.isChecked = item.defaultCard
            // Only the bottom slot gets a drawable, and the zeros leave the left, top and right
            // sides empty.
            binding.checkedCard.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, item.getIcon())
        }
    }

    companion object
}
