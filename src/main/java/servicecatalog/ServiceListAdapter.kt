/*
 * Shows category titles, catalog items and sub-services in one RecyclerView, picking a row layout
 * from the runtime class of each entry. getItemViewType maps the class to 1, 2 or 3.
 * onCreateViewHolder inflates the binding for that number, and onBindViewHolder casts the holder
 * back by its itemViewType, so all three mappings must stay in step. The items list is kept by
 * reference, so a caller that changes it must notify the adapter itself. Taps on catalog and
 * sub-service rows go to listener objects that receive this adapter and the tapped item.
 */
package servicecatalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import my.beeline.hub.databinding.AdapterDortedorServiceBinding
import my.beeline.hub.databinding.AdapterDortedorServiceCategoryTitleBinding
import my.beeline.hub.databinding.AdapterDortedorSubserviceBinding
import coil.Coil
import coil.request.ImageRequest
import my.beeline.hub.data.models.velviVia.category.CategoryTitleModel
import my.beeline.hub.data.models.velviVia.service.SubService
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import app.selection.BaseSelectionCallback

class ServiceListAdapter(
    val items: ArrayList<Any>,
    val callback: BaseSelectionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The three values only need to be distinct, because getItemViewType, onCreateViewHolder and
     * onBindViewHolder all compare against these fields rather than against literals.
     */
    val viewTypeTitle = 1
    val viewTypeCatalog = 2
    val viewTypeSubService = 3

    override fun getItemCount() = items.size

    /**
     * For example, a title, then two CatalogItems, then a SubService gives types 1, 2, 2, 3. An
     * entry of any other class throws IllegalStateException during layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is CategoryTitleModel -> viewTypeTitle
            item is CatalogItem -> viewTypeCatalog
            item is SubService -> viewTypeSubService
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These local functions capture holder and position. Each one is called only after
        // itemViewType has matched, so its cast to the holder class holds.
        fun onBindTitle() {
            (holder as CategoryTitleViewHolder).binding.apply {
                titleTv.text = (items[position] as CategoryTitleModel).title
            }
        }

        fun onBindCatalog() {
            (holder as CatalogItemViewHolder).binding.apply {
                val catalogItem = items[position] as CatalogItem
                // A fresh listener is set on every bind, so a recycled row never keeps the click
                // target of the item it showed before.
                relativeLayout.setOnClickListener(CatalogItemClickListener(this@ServiceListAdapter, catalogItem))
                displayNameTv.text = catalogItem.displayName
                // Coil loads imageUrl asynchronously into ivService, showing the placeholder
                // drawable while loading and again if the load fails.
                Coil.imageLoader(ivService.context).enqueue(
                    ImageRequest.Builder(ivService.context)
                        .data(catalogItem.imageUrl)
                        .target(ivService)
                        .placeholder(R.drawable.ic_payment_category_placeholder)
                        .error(R.drawable.ic_payment_category_placeholder)
                        .build()
                )
            }
        }

        fun onBindSubService() {
            // After this check holder is smart-cast to SubServiceViewHolder for the rest of the
            // function. Any other holder throws ClassCastException.
            holder as SubServiceViewHolder
            holder.binding.apply {
                val subService = items[position] as SubService
                linearLayout.setOnClickListener(SubServiceClickListener(this@ServiceListAdapter, subService))
                displayNameTv.text = subService.displayName
            }
        }

        // A view type outside the three constants binds nothing, but onCreateViewHolder throws
        // before such a holder could exist.
        when (holder.itemViewType) {
            viewTypeTitle -> onBindTitle()
            viewTypeCatalog -> onBindCatalog()
            viewTypeSubService -> onBindSubService()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            viewTypeTitle -> {
                val binding = AdapterDortedorServiceCategoryTitleBinding.inflate(inflater, parent, false)
                // This holder is built from the root view and receives its binding afterwards. The
                // binding is lateinit, so reading it before this assignment throws
                // UninitializedPropertyAccessException.
                CategoryTitleViewHolder(binding.root).also { it.binding = binding }
            }
            viewTypeCatalog -> CatalogItemViewHolder(AdapterDortedorServiceBinding.inflate(inflater, parent, false))
            viewTypeSubService -> SubServiceViewHolder(AdapterDortedorSubserviceBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    inner class CategoryTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: AdapterDortedorServiceCategoryTitleBinding
    }

    inner class CatalogItemViewHolder(val binding: AdapterDortedorServiceBinding) : RecyclerView.ViewHolder(binding.root)

    inner class SubServiceViewHolder(val binding: AdapterDortedorSubserviceBinding) : RecyclerView.ViewHolder(binding.root)
}
