/*
 * Shows catalog items as cards with a name and a remote image, and hands a tapped item to the
 * selection callback it is given. Only CatalogItem entries are supported, so the items list must
 * hold nothing else. The list is held by reference, so its owner mutates it and then calls a
 * notify method for the rows to change.
 */
package service.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.selection.BaseSelectionCallback
import coil.load
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.databinding.AdapterDortedorSearchServiceBinding

class CatalogAdapter(
    val items: ArrayList<Any>, val callback: BaseSelectionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val viewType: Int = 1
    override fun getItemCount(): Int = items.size
    /**
     * Any entry that is not a CatalogItem throws IllegalStateException while the list is laid out.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is CatalogItem) {
            viewType
        } else throw IllegalStateException("Incorrect ViewType found")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound, although onCreateViewHolder never creates
        // one.
        if (holder.itemViewType != this.viewType) {
            return
        }
        val binding = (holder as CatalogViewHolder).binding
        val item = items[position]
        val service = item as CatalogItem
        // The card click hands this service to the selection callback (the R8 click handler's type 0 body).
        binding.relativeLayout.setOnClickListener { _ -> callback.onItemSelected(service) }
        binding.displayNameTv.text = service.displayName
        // Coil loads imageUrl off the main thread; the category placeholder shows while it loads
        // and stays in place if the load fails.
        binding.ivService.load(service.imageUrl) {
            placeholder(R.drawable.ic_payment_category_placeholder)
            error(R.drawable.ic_payment_category_placeholder)
        }
    }

    inner class CatalogViewHolder(val binding: AdapterDortedorSearchServiceBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater_ = LayoutInflater.from(parent.context)
        return if (viewType == this.viewType) {
            val binding = AdapterDortedorSearchServiceBinding.inflate(inflater_, parent, false)
            CatalogViewHolder(binding)
        } else throw IllegalStateException("Incorrect ViewType found")
    }
}
