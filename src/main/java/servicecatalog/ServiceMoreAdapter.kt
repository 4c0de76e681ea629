/*
 * Renders a list that mixes catalog items with a "more" entry, each bound to its own card layout.
 * Taps on either kind are reported through one RecyclerItemClickCallback. listener and items are
 * lateinit, so both must be assigned before the RecyclerView first asks for the item count or
 * binds a row, or UninitializedPropertyAccessException is thrown. getItemViewType derives the
 * number 0 or 1 from the entry's class, and onCreateViewHolder and onBindViewHolder match that
 * number again.
 */
package servicecatalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import my.beeline.hub.databinding.AdapterDortedorServiceV2MoreBinding
import my.beeline.hub.databinding.AdapterDortedorServiceV2Binding
import coil.Coil
import coil.request.ImageRequest
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.data.models.velviVia.service.custom.ServiceMoreModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

// View type 0 is a catalog item, view type 1 is the "more" tile.
class ServiceMoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The callback receives the raw entry, either a CatalogItem or a ServiceMoreModel, so the
     * receiver must tell them apart by type.
     */
    lateinit var listener: RecyclerItemClickCallback
    /**
     * The list is read on every count, type and bind call. Replacing or changing it needs an
     * adapter notification to be shown.
     */
    lateinit var items: ArrayList<Any>

    /**
     * For example, two CatalogItems followed by a ServiceMoreModel give types 0, 0, 1. An entry of
     * any other class throws IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is CatalogItem -> 0
            item is ServiceMoreModel -> 1
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        fun onBindCatalogViewHolder() {
            (holder as CatalogCardViewHolder).binding.apply {
                val item = items[position] as CatalogItem
                // The lambda reads listener when the tap happens, so reassigning listener also
                // affects rows that are already bound.
                constraintLayout.setOnClickListener { listener.onItemClick(item) }
                displayNameTv.text = item.displayName
                // Coil fetches imageUrl asynchronously into ivLogo and falls back to the
                // placeholder drawable while loading and on error.
                Coil.imageLoader(ivLogo.context).enqueue(
                    ImageRequest.Builder(ivLogo.context)
                        .data(item.imageUrl)
                        .target(ivLogo)
                        .placeholder(R.drawable.ic_payment_category_placeholder)
                        .error(R.drawable.ic_payment_category_placeholder)
                        .build()
                )
            }
        }

        fun onBindMoreViewHolder() {
            (holder as ServiceMoreViewHolder).binding.apply {
                // Only the click is wired for the "more" tile. It has no text or image bound from
                // the model.
                val item = items[position] as ServiceMoreModel
                constraintLayout.setOnClickListener { listener.onItemClick(item) }
            }
        }

        // Types other than 0 and 1 bind nothing, but onCreateViewHolder throws for them first.
        when (holder.itemViewType) {
            0 -> onBindCatalogViewHolder()
            1 -> onBindMoreViewHolder()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> CatalogCardViewHolder(AdapterDortedorServiceV2Binding.inflate(inflater, parent, false))
            1 -> ServiceMoreViewHolder(AdapterDortedorServiceV2MoreBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    /**
     * The holder's root is the card's root layout, so that view is what the RecyclerView measures
     * and recycles.
     */
    inner class CatalogCardViewHolder(val binding: AdapterDortedorServiceV2Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Like the catalog holder, it keeps the inflated binding so each bind can reach
     * constraintLayout without looking up views.
     */
    inner class ServiceMoreViewHolder(val binding: AdapterDortedorServiceV2MoreBinding) :
        RecyclerView.ViewHolder(binding.root)
}
