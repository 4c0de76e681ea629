/*
 * Lists catalog services found by search, each row showing a display name and an image loaded with
 * Coil. Only CatalogItem entries are allowed, and each one maps to view type 1. onCreateViewHolder
 * inflates a holder for that type, and onBindViewHolder casts the entry and fills the row. A row
 * click passes its CatalogItem to the shared callback.
 */
package my.beeline.hub.ui.beeline_pay_services.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.databinding.AdapterDortedorSearchServiceBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

class BeeBaySearchServicesAdapter(
    var objects: List<Any>,
    var callback: RecyclerItemClickCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Per-instance value 1; any entry of another class makes getItemViewType and
     * onCreateViewHolder throw.
     */
    private val viewType = 1

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (objects[position]) {
            is CatalogItem -> viewType
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The cast holds because only a CatalogItem at this position produced this view type.
            viewType -> (holder as ServiceViewHolder).initContent(objects[position] as CatalogItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // this. is needed because the parameter shadows the property; a CatalogItem gives 1,
            // which matches here and inflates a ServiceViewHolder.
            this.viewType -> {
                val binding = AdapterDortedorSearchServiceBinding.inflate(inflater, parent, false)
                ServiceViewHolder(binding)
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    inner class ServiceViewHolder(var binding: AdapterDortedorSearchServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun initContent(item: CatalogItem) {
            // Rebound on each bind so a recycled row reports the item it now shows.
            binding.relativeLayout.setOnClickListener { callback.onItemClick(item) }
            binding.displayNameTv.text = item.displayName
            // The grey smile drawable is shown both while the image loads and when the load fails.
            binding.ivService.load(item.imageUrl) {
                placeholder(R.drawable.ic_smile_grey_bg)
                error(R.drawable.ic_smile_grey_bg)
            }
        }
    }
}
