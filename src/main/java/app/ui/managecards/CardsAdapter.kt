/*
 * Binds a list of payment cards to RecyclerView rows, one row per Card showing its masked number
 * and icon, with a highlighted stroke and a visible label when the card is the default one. A tap
 * on a row passes that Card to clickListener. onCreateViewHolder stores the parent's context, and
 * onBindViewHolder later uses it for colors and drawables.
 */
package app.ui.managecards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.databinding.AdapterCardBinding
import my.beeline.hub.ui.oldsettings.managecards.ManageCardsCallback

class CardsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the adapter is attached, because getItemCount reads it; any element
     * that is not a Card makes getItemViewType throw.
     */
    lateinit var cards: ArrayList<Any>
    var context: Context? = null
    var clickListener: ManageCardsCallback? = null

    override fun getItemCount(): Int = cards.size

    override fun getItemViewType(position: Int) = when (cards[position]) {
        is Card -> 0
        else -> throw IllegalStateException("Incorrect ViewType found")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            0 -> {
                val binding =
                    AdapterCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CardViewHolder(binding)
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                holder as CardViewHolder
                val card = cards[position] as Card
                // Skipped while context is still null, which is the case until a holder has been
                // created; otherwise a default card gets a primary_red stroke and every other card
                // the divider color.
                context?.run {
                    with(holder.binding) {
                        cardView.setStrokeColor(
                            ContextCompat.getColor(this@run, if (card.defaultCard) R.color.primary_red else R.color.divider)
                        )
                        cardIconImageView.setImageDrawable(getDrawable(card.getIcon()))
                    }
                }
                with(holder.binding) {
                    mainCardTextView.visibility =
                        if (card.defaultCard) View.VISIBLE else View.GONE
                    cardNumberTextView.text = card.panMasked
                    // clickListener is read at click time, so it can be set after binding; while
                    // it is null, taps do nothing.
                    cardView.setOnClickListener { clickListener?.onItemClick(card) }
                }
            }
        }
    }

    inner class CardViewHolder(val binding: AdapterCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
