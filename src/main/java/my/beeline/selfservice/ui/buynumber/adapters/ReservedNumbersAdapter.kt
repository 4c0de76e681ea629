/*
 * Shows a fixed list of reserved numbers in a RecyclerView, one row per entry with its number,
 * price and remaining reserve time. The list is set once in the constructor; onCreateViewHolder
 * inflates item_reserved_number into a Holder, and onBindViewHolder passes the entry at that
 * position to Holder.bind.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.brivarix.odp.R
import my.beeline.selfservice.databinding.ItemReservedNumberBinding
import my.beeline.selfservice.entity.ReservedFor30DaysNumberItem
import my.beeline.selfservice.ui.getReserveTimeLeft

class ReservedNumbersAdapter(private val numbers: List<ReservedFor30DaysNumberItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return numbers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reserved_number, parent, false)
        return Holder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns Holder, whatever the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = numbers[position]
        (holder as Holder).bind(item)
    }

    inner class Holder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * itemView is the same view passed to the constructor, so the binding wraps the inflated
         * row.
         */
        val binding = ItemReservedNumberBinding.bind(itemView)

        fun bind(number: ReservedFor30DaysNumberItem) {
            binding.number.text = number.displayCtn
            binding.price.text = number.price
            // The time left comes from getReserveTimeLeft applied to reserveDate and is inserted
            // into the reserve_time format string.
            val date = getReserveTimeLeft(number.reserveDate)
            binding.reserveTime.text = String.format(view.context.getString(R.string.reserve_time), date)
        }
    }
}
