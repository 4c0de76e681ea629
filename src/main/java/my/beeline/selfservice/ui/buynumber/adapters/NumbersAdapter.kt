/*
 * Shows a paged list of header rows and phone-number rows, and lets the user select at most one
 * number at a time. The selection is kept in selectedNumber, which the inner holder classes read
 * when binding and change when a card is tapped. A tap toggles the selection, reports the new
 * value (or null) to the registered listener, and then asks the adapter to rebind both the
 * previously selected row and the tapped row so their highlight updates. Header rows only show a
 * title and a formatted price.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import my.beeline.selfservice.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import my.beeline.selfservice.databinding.ItemNumberBinding
import my.beeline.selfservice.databinding.ItemNumbersHeaderBinding
import my.beeline.selfservice.entity.NumberItem
import my.beeline.selfservice.entity.NumbersListItem
import my.beeline.selfservice.ui.getFormattedPrice
import app.theme3.ThemeAttrs

class NumbersAdapter : PagingDataAdapter<NumbersListItem, RecyclerView.ViewHolder>(NumbersListDiffItemCallback) {

    /**
     * Rows are matched to this by id, not by object equality, so a fresh NumberItem with the same
     * id still shows as selected.
     */
    private var selectedNumber: NumberItem? = null
    private var onNumberSelectedListener: ((item: NumberItem?) -> Unit)? = null

    /**
     * Only Header items get the header layout; every other item is bound as a number row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is NumbersListItem.Header -> VIEW_TYPE_HEADER
        else -> VIEW_TYPE_NUMBERS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The view type chosen in getItemViewType decides the cast, so each holder gets the
            // item class it expects.
            VIEW_TYPE_HEADER -> (holder as HeaderHolder).bind(getItem(position) as NumbersListItem.Header)
            VIEW_TYPE_NUMBERS -> (holder as NumbersHolder).bind(getItem(position) as NumbersListItem.Number, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> LayoutInflater.from(parent.context).inflate(R.layout.item_numbers_header, parent, false).let { HeaderHolder(it) }
            else -> LayoutInflater.from(parent.context).inflate(R.layout.item_number, parent, false).let { NumbersHolder(it) }
        }
    }

    fun setOnNumberSelectedListener(listener: (item: NumberItem?) -> Unit) {
        onNumberSelectedListener = listener
    }

    /**
     * Only stores the value and notifies nothing, so rows already on screen show the change only
     * when they are rebound.
     */
    fun setSelectedNumber(selectedNumber: NumberItem?) {
        this.selectedNumber = selectedNumber
    }

    companion object {

        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_NUMBERS = 1

    }

    /**
     * Items count as the same only when fully equal; contents compare just the header title or the
     * wrapped numberItem.
     */
    object NumbersListDiffItemCallback : DiffUtil.ItemCallback<NumbersListItem>() {
        override fun areItemsTheSame(oldItem: NumbersListItem, newItem: NumbersListItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: NumbersListItem, newItem: NumbersListItem): Boolean =
            when (oldItem) {
                is NumbersListItem.Header -> newItem.let {
                    it as NumbersListItem.Header
                    oldItem.title == it.title
                }
                is NumbersListItem.Number -> newItem.let {
                    it as NumbersListItem.Number
                    oldItem.numberItem == it.numberItem
                }
            }
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemNumbersHeaderBinding = ItemNumbersHeaderBinding.bind(view)

        fun bind(item: NumbersListItem.Header) {
            binding.title.text = item.title
            binding.price.text = getFormattedPrice(item.price)
        }
    }

    inner class NumbersHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemNumberBinding = ItemNumberBinding.bind(view)
        /**
         * Set by setSelection just before the selection changes, so it can rebind the row that
         * loses its highlight.
         */
        private var prevSelectionPos = -1

        // Adapter position of the currently selected number, or -1 if it is not in the list.
        private fun getPrevPos(): Int {
            // Linear scan over the adapter's items that returns the first number row whose id
            // matches, or -1 when none does.
            for (i in 0 until itemCount) {
                val item = getItem(i)
                if (item is NumbersListItem.Number && item.numberItem.id == selectedNumber?.id) return i
            }
            return -1
        }

        private fun setSelection(item: NumberItem, position: Int) {

            // This lookup must run before selectedNumber is replaced, or it would find the new
            // selection instead of the old one.
            prevSelectionPos = getPrevPos()
            // Toggle: if id 5 is selected and row 5 is tapped, the selection becomes null; tapping
            // row 7 instead selects 7.
            selectedNumber = if (selectedNumber?.id == item.id) null else item
            onNumberSelectedListener?.invoke(selectedNumber)

            // Rebinds the old row to clear its highlight and the tapped row to show or clear its
            // own; on a second tap both are the same row.
            if (prevSelectionPos > -1) notifyItemChanged(prevSelectionPos)
            notifyItemChanged(position)

        }

        /**
         * The number card's click: selects this row's number, or deselects it on a second tap.
         */
        fun onNumberClick(item: NumbersListItem.Number) {
            setSelection(item.numberItem, absoluteAdapterPosition)
        }

        fun bind(item: NumbersListItem.Number, pos: Int) {

            binding.number.text = item.numberItem.displayCtn
            // With nothing selected this is false, so every row uses the theme background.
            val isSelected = selectedNumber?.let { it.id == item.numberItem.id } ?: false
            binding.selectIcon.setImageDrawable(if (isSelected) view.context.getDrawable(R.drawable.ic_selected_big_v2) else null)

            view.context?.let {
                // The styled attribute array is recycled in finally so it is released even if
                // reading the colour throws.
                val ta = it.theme.obtainStyledAttributes(ThemeAttrs.ATTRS)
                try {
                    // The default background is read from index 12 of ThemeAttrs.ATTRS, falling
                    // back to wht_100 when the theme leaves it unset.
                    val color = ta.getColor(12, it.resources.getColor(R.color.wht_100))
                    binding.constraintLayout.setBackgroundColor(if (isSelected) ContextCompat.getColor(it, R.color.pastel_violet100) else color)
                } finally {
                    ta.recycle()
                }
            }
            binding.selectionBorder.visibility = if (isSelected) View.VISIBLE else View.GONE

            // absoluteAdapterPosition is read at click time rather than using pos, so the rebind
            // targets the row's current place after the list shifts.
            binding.numberCard.setOnClickListener {
                setSelection(item.numberItem, absoluteAdapterPosition)
            }
        }

    }

}
