/*
 * Displays a list of catalog items as cards with a name and a remotely loaded image, and reports
 * taps to a shared selection callback. The owner must assign items and listener before the list is
 * laid out. Image URLs can later be patched in place from an event carrying refreshed items.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.selection.BaseSelectionCallback
import coil.load
import my.beeline.hub.R
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.databinding.AdapterDortedorTopServiceBinding

class CatalogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any element that is not a CatalogItem makes getItemViewType throw IllegalStateException. The
     * list is read at bind time, so changing it needs a matching notify call.
     */
    lateinit var items: ArrayList<Any>
    lateinit var listener: BaseSelectionCallback

    /**
     * View type 0 links this method to onCreateViewHolder and onBindViewHolder, so a new row kind
     * needs a new number in all three.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is CatalogItem -> 0
            else -> error("Incorrect ViewType found")
        }

    inner class CatalogItemViewHolder(
        val catalogHolder: AdapterDortedorTopServiceBinding,
    ) : RecyclerView.ViewHolder(catalogHolder.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> CatalogItemViewHolder(
                AdapterDortedorTopServiceBinding.inflate(inflater, parent, false)
            )
            else -> error("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = items
        when (holder.itemViewType) {
            0 -> {
                val catalogItemViewHolder = holder as CatalogItemViewHolder
                val model = items[position] as CatalogItem
                val binding = catalogItemViewHolder.catalogHolder
                // The listener is replaced on every bind, so a recycled card reports the model now
                // at its position.
                binding.cardView.setOnClickListener { listener.onItemSelected(model) }
                binding.displayNameTv.text = model.displayName
                // Same drawable as placeholder and on error
                binding.ivService.load(model.imageUrl) {
                    placeholder(R.drawable.ic_payment_category_placeholder)
                    error(R.drawable.ic_payment_category_placeholder)
                }
            }
        }
    }

    /**
     * Consumes the event once, so a second call with the same event does nothing. For each
     * CatalogItem in it, the first entry with an equal id gets the new imageUrl and only that row
     * is rebound. For example, an incoming id 7 matching position 3 redraws position 3 alone.
     * Unmatched ids and entries of other classes are skipped.
     */
    fun updateCombinedItemImages(event: Event<ArrayList<Any>>) {
        event.getContentIfNotHandled()?.forEach { combined ->
            if (combined !is CatalogItem) return@forEach
            val index = items.indexOfFirst { it is CatalogItem && it.id == combined.id }
            if (index >= 0) {
                (items[index] as CatalogItem).imageUrl = combined.imageUrl
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int = this.items.size
}
