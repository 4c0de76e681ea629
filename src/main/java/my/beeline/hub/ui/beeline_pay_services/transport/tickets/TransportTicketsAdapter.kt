/*
 * Shows transport tickets as a vertical list in which category title rows split ticket cards and
 * stay pinned at the top while scrolling. The adapter reads one shared list of mixed objects.
 * getItemViewType picks the row kind from each object's class, and onCreateViewHolder and
 * onBindViewHolder switch on that kind. The StickyHeaderInterface methods let the header
 * decoration find and fill the header that belongs to any position.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.history.CategoryModel
import my.beeline.hub.data.models.beeline_pay.transport.TicketItemModel
import my.beeline.hub.databinding.AdapterDortedorHistoryTitleBinding
import my.beeline.hub.databinding.AdapterTransportTicketBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.ui.common.views.StickHeaderItemDecoration

class TransportTicketsAdapter(
    var objects: ArrayList<Any>,
    var callback: RecyclerItemClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Must differ from cardViewType (0), because both creation and binding route rows by this
     * number alone.
     */
    private val categoryViewType = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The viewType comes from getItemViewType, so only 0 or 1 arrive here and the else branch
        // is never reached from that path.
        return when (viewType) {
            cardViewType -> {
                val binding = AdapterTransportTicketBinding.inflate(inflater, parent, false)
                CardViewHolder(binding)
            }
            categoryViewType -> {
                val binding = AdapterDortedorHistoryTitleBinding.inflate(inflater, parent, false)
                CategoryTitleHolder(binding)
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            cardViewType -> {
                val recyclerHolder = holder as CardViewHolder
                // This cast holds only while getItemViewType still maps TicketItemModel to
                // cardViewType for this position.
                recyclerHolder.initContent(objects[position] as TicketItemModel)
            }
            categoryViewType -> {
                val titleHolder = holder as CategoryTitleHolder
                titleHolder.initContent(objects[position] as CategoryModel)
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any object that is neither a ticket nor a category throws here, so the shared list may
        // hold only these two classes.
        return when (objects[position]) {
            is TicketItemModel -> cardViewType
            is CategoryModel -> categoryViewType
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItemViewType(itemPosition) == categoryViewType
    }

    /**
     * Walks back from the item to the nearest category row. For rows [Category, Ticket, Ticket,
     * Category, Ticket], item 4 checks 4, then 3, and returns 3. If no category comes before the
     * item, the result falls back to 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPosition = itemPosition
        var headerPosition = 0
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -= 1
        } while (itemPosition >= 0)
        return headerPosition
    }

    /**
     * Every header uses the same layout as the inline category row, so bindHeaderData can find its
     * title view by R.id.title.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.adapter_dortedor_history_title
    }

    override fun bindHeaderData(header: View?, headerPosition: Int) {
        // Skips filling the header when the position found is not a category, which happens with
        // the fallback to 0 when the list starts with a ticket.
        if (objects[headerPosition] !is CategoryModel) return

        header?.findViewById<TextView>(R.id.title)?.text = (objects[headerPosition] as CategoryModel).title
    }

    inner class CardViewHolder(var binding: AdapterTransportTicketBinding) : CustomViewHolder(binding.root) {
        fun initContent(item: TicketItemModel) {
            // The listener is set again on every bind so that a reused card reports the item it
            // currently shows.
            binding.cardView.setOnClickListener { callback.onItemClick(item) }

            binding.timeTv.text = item.time
            binding.transactionFunds.text = item.amount
            binding.transactionValue.text = item.route
            binding.transactionName.text = item.city
        }
    }

    inner class CategoryTitleHolder(var binding: AdapterDortedorHistoryTitleBinding) : CustomViewHolder(binding.root) {
        fun initContent(item: CategoryModel) {
            binding.title.text = item.title
        }
    }

    /**
     * Common base for both holders, so onCreateViewHolder can return either through one type.
     */
    open inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val cardViewType = 0
    }

}
