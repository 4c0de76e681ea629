/*
 * Renders a mixed list of ticket rows and category heading rows, and supplies sticky-header data
 * for the category rows. Each element's runtime type picks its view type, which then picks both
 * the layout inflated in onCreateViewHolder and the branch used in onBindViewHolder. The list is
 * held by reference, so its owner must change it and send the matching notify calls. Tapping a
 * ticket row passes that ticket to the selection callback.
 */
package app.transport.tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AmountRowBinding
import databinding.TicketRowBinding
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.CategoryModel
import my.beeline.hub.data.models.velviVia.transport.TicketItemModel
import app.selection.BaseSelectionCallback
import stickyheader.StickyHeaderItemDecoration.StickyHeaderProvider

class TicketsAdapter(private val objects: ArrayList<Any>, private val callback: BaseSelectionCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderProvider {
    /**
     * View type for CategoryModel rows. Ticket rows use the literal 0, and both values must match
     * across getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private val categoryViewType = 1

    override fun isStickyHeader(position: Int) = getItemViewType(position) == categoryViewType

    override fun bindStickyHeader(view: View?, position: Int) {
        if (objects[position] is CategoryModel) {
            view?.findViewById<TextView>(R.id.amount_text)?.text = (objects[position] as CategoryModel).title
        }
    }

    /**
     * Scans back from position to the nearest category row. With [Cat, T, T, Cat, T], position 4
     * gives 3 and position 2 gives 0. When no header comes before position it falls back to 0,
     * even if row 0 is not a category.
     */
    override fun findStickyHeaderPosition(position: Int): Int {
        for (i in position downTo 0) {
            if (isStickyHeader(i)) {
                return i
            }
        }
        return 0
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (objects[position]) {
            is TicketItemModel -> 0
            is CategoryModel -> categoryViewType
            else -> {
                // Any element other than a ticket or a category fails here. That also makes
                // isStickyHeader and the header search throw for such an element.
                throw IllegalStateException("Incorrect ViewType found")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                with(holder as TicketViewHolder) {
                    val item = objects[position] as TicketItemModel
                    with(binding) {
                        // The listener is set on every bind, so a recycled holder reports the item
                        // now at this position.
                        clickArea.setOnClickListener {
                            callback.onItemSelected(item)
                        }
                        time.text = item.time
                        amount.text = item.amount
                        route.text = item.route
                        city.text = item.city
                    }
                }
            }
            categoryViewType -> with(holder as CategoryViewHolder) {
                val item = objects[position] as CategoryModel
                with(binding) {
                    amountText.text = item.title
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            0 -> TicketViewHolder(TicketRowBinding.inflate(inflater, parent, false))
            categoryViewType -> {
                val binding = AmountRowBinding.inflate(inflater, parent, false)
                // binding is lateinit, so it is assigned right after construction, before the
                // holder can be bound.
                CategoryViewHolder(binding.root).also { it.binding = binding }
            }
            else -> {
                throw IllegalStateException("Incorrect ViewType found")
            }
        }
        return holder
    }

    open inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class TicketViewHolder(val binding: TicketRowBinding) :
        BaseViewHolder(binding.root)

    inner class CategoryViewHolder(view: View) : BaseViewHolder(view) {
        lateinit var binding: AmountRowBinding
    }
}
