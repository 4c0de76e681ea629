/*
 * Shows a grid of numbered route cells, binding each item as an Int, and highlights the cell the
 * user last tapped. A tap goes through ItemClickListener, which stores the row's current position
 * in selectedPosition, rebinds every row so only that row gets the green background, and then
 * passes the row's number to the selection callback.
 */
package app.transport.route

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.AdapterTransportRouteBinding
import my.beeline.hub.R
import app.selection.BaseSelectionCallback

class RouteAdapter(val items: ArrayList<*>, private val callback: BaseSelectionCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at NO_POSITION, so no row is highlighted until the first tap.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    open inner class BaseViewHolder(v: View) : RecyclerView.ViewHolder(v)

    inner class ItemViewHolder(val binding: AdapterTransportRouteBinding) : BaseViewHolder(binding.root)

    // All items share a single view type
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ItemViewHolder(AdapterTransportRouteBinding.inflate(inflater, parent, false))
            else -> {
                // Unreachable while getItemViewType returns 0 for every position.
                throw IllegalStateException("Incorrect ViewType found")
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                holder as ItemViewHolder
                // Items are declared as ArrayList<*>, but each must be an Int or this cast throws.
                val item = items[position] as Int

                holder.binding.title.text = (item).toString()
                holder.binding.root.setOnClickListener(
                    ItemClickListener(
                        this,
                        holder,
                        item
                    )
                )

                // Example: after a tap on the row at position 2 showing 3, this row turns green
                // and every other row is reset to white.
                if (selectedPosition == position) {
                    holder.binding.routeBlock.background =
                        holder.binding.routeBlock.context.getDrawable(R.drawable.shape_select_light_green_8)
                } else {
                    holder.binding.routeBlock.background =
                        holder.binding.routeBlock.context.getDrawable(R.drawable.shape_white_8)
                }
            }
        }
    }

    internal class ItemClickListener(
        private val adapter: RouteAdapter,
        private val holder: ItemViewHolder,
        private val item: Int
    ) : View.OnClickListener {

        /**
         * Read at click time rather than captured at bind time, so it gives the row's current
         * adapter position.
         */
        private val position
            get() = holder.bindingAdapterPosition

        override fun onClick(v: View) {
            adapter.selectedPosition = position
            // Rebinds all rows so the row that was highlighted before loses its green background.
            adapter.notifyItemRangeChanged(0, adapter.items.size)
            adapter.callback.onSelect(item)
        }
    }
}
