/*
 * Shows payment cards in a RecyclerView, one row per Card, and forwards row taps to a
 * ManageCardsCallback. getItemViewType maps each element to the single CARD type.
 * onCreateViewHolder inflates the row binding and stores the parent's context, which initContent
 * later uses to resolve the stroke colour and card icon. Any element that is not a Card makes the
 * adapter throw.
 */
package my.beeline.hub.ui.oldsettings.managecards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.databinding.AdapterCardBinding

class ManageCardsAdapter(
    var objects: List<Any>,
    var manageCardsCallback: ManageCardsCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    private var context: Context? = null

    /**
     * The list must contain only Card instances. Any other element throws here before a row can be
     * created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (objects[position]) {
            is Card -> CARD
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType: Int = holder.itemViewType
        when (viewType) {
            CARD -> {
                val cardsViewHolder: CardViewHolder = holder as CardViewHolder
                // This cast holds because getItemViewType returns CARD only for Card elements.
                val card: Card = objects[position] as Card
                cardsViewHolder.initContent(card)
            }
        }
    }

    override fun getItemCount(): Int = objects.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        context = parent.context
        return when (viewType) {
            CARD -> {
                val itemBinding =
                    AdapterCardBinding.inflate(inflater, parent, false)
                CardViewHolder(itemBinding)
            }
            else -> {
                throw IllegalStateException("Incorrect ViewType found")
            }
        }
    }


    /**
     * This is the only view type. Although it is declared below the methods, it is initialised at
     * construction, before any of them run.
     */
    private val CARD: Int = 0

    inner class CardViewHolder(var binding: AdapterCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: Card) {
            with(binding) {
                // The default card gets a colorPrimary stroke and other cards get white. If
                // context is still null, the stroke and icon are left unchanged.
                context?.let { context ->
                    cardView.strokeColor = ContextCompat.getColor(
                        context,
                        if (item.defaultCard) R.color.colorPrimary else R.color.white
                    )
                    cardIconImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            item.getIcon()
                        )
                    )
                }
                mainCardTextView.visibility = if (item.defaultCard) View.VISIBLE else View.GONE
                cardNumberTextView.text = item.panMasked
                // The tapped Card itself is passed to onItemClick.
                cardView.setOnClickListener { manageCardsCallback.onItemClick(item) }
            }
        }
    }

}
