/*
 * Shows route numbers as cards in a RecyclerView and highlights the card at selectedPosition.
 * Every item uses the single card view type. Each card displays its number and gets a
 * RouteClickListener built from the adapter, the holder and that number.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.route

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import clicklisteners.RouteClickListener
import my.beeline.hub.R
import my.beeline.hub.databinding.AdapterTransportRouteBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

/**
 * Every element of objects must be an Int, because onBindViewHolder casts it. Any other type
 * throws ClassCastException.
 */
class TransportRouteAdapter constructor(
        var objects: ArrayList<Any>,
        var callback: RecyclerItemClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val cardViewType = 0
    }

    /**
     * -1 matches no position, so all cards start gray. The shown adapter never changes this value,
     * and a rebind is needed before a new value appears.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun getItemViewType(position: Int): Int {
        return cardViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            cardViewType -> {
                val viewHolder = (holder as CardViewHolder)
                viewHolder.initContent(objects[position] as Int)
                // The background is set in both branches because holders are recycled and would
                // otherwise keep a stale highlight.
                if (selectedPosition == position) {
                    viewHolder.binding.routeBlock.background = ContextCompat.getDrawable(viewHolder.binding.routeBlock.context, R.drawable.bg_rectangle_yellow_2dp)
                } else {
                    viewHolder.binding.routeBlock.background = ContextCompat.getDrawable(viewHolder.binding.routeBlock.context, R.drawable.bg_rectangle_gray)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            cardViewType -> CardViewHolder(AdapterTransportRouteBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }


    open inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    inner class CardViewHolder(var binding: AdapterTransportRouteBinding) : CustomViewHolder(binding.root) {

        fun initContent(item: Int) {
            binding.title.text = item.toString()
            // A new listener is attached on each bind, replacing the one left from a recycled
            // holder's previous item.
            binding.root.setOnClickListener(RouteClickListener(this@TransportRouteAdapter, this, item))
        }

    }
}
