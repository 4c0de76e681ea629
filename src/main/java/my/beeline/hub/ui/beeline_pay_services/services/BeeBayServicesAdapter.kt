/*
 * Shows a mixed list of category titles, catalog services and sub-services in a RecyclerView,
 * choosing the row layout from the runtime class of each entry in objects. getItemViewType maps
 * each entry to one of three codes, onCreateViewHolder inflates the binding for that code, and
 * onBindViewHolder casts both holder and entry back by the same code before filling the row.
 * Service and sub-service rows pass the tapped entry to callback, while title rows only show text.
 * An entry of any other class makes getItemViewType throw.
 */
package my.beeline.hub.ui.beeline_pay_services.services

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import coil.load

import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.category.CategoryTitleModel
import my.beeline.hub.data.models.beeline_pay.service.SubService
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.databinding.AdapterDortedorServiceBinding
import my.beeline.hub.databinding.AdapterDortedorServiceCategoryTitleBinding
import my.beeline.hub.databinding.AdapterDortedorSubserviceBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

@StabilityInferred(parameters = 0)
class BeeBayServicesAdapter(
    var objects: List<Any>,
    var callback: RecyclerItemClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These type codes are shared by getItemViewType, onCreateViewHolder and onBindViewHolder, and
     * must stay distinct because the bind step picks its cast from the code alone.
     */
    private val categoryTitleViewType = 1
    private val serviceViewType = 2
    private val subServiceViewType = 3

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * The first matching is-check wins. An entry of any other class throws IllegalStateException
     * instead of getting a default row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (objects[position]) {
            is CategoryTitleModel -> categoryTitleViewType
            is CatalogItem -> serviceViewType
            is SubService -> subServiceViewType
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the code this holder was created for. Both casts hold only while
        // objects[position] still has the class that produced that code, and a mismatch fails with
        // ClassCastException.
        when (holder.itemViewType) {
            categoryTitleViewType -> {
                val categoryHolder = holder as CategoryTitleHolder
                val category = objects[position] as CategoryTitleModel
                categoryHolder.initContent(category)
            }
            serviceViewType -> {
                val serviceHolder = holder as ServiceViewHolder
                val service = objects[position] as CatalogItem
                serviceHolder.initContent(service)
            }
            subServiceViewType -> {
                val subServiceHolder = holder as SubServiceViewHolder
                val subService = objects[position] as SubService
                subServiceHolder.initContent(subService)
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            categoryTitleViewType -> CategoryTitleHolder(
                AdapterDortedorServiceCategoryTitleBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            serviceViewType -> ServiceViewHolder(
                AdapterDortedorServiceBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            subServiceViewType -> SubServiceViewHolder(
                AdapterDortedorSubserviceBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    inner class CategoryTitleHolder(var binding: AdapterDortedorServiceCategoryTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: CategoryTitleModel) {
            binding.titleTv.setText(item.title)
        }
    }

    inner class ServiceViewHolder(var binding: AdapterDortedorServiceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: CatalogItem) {
            // The listener is set again on every bind, so a recycled holder reports the entry it
            // now shows, not one from an earlier position.
            binding.relativeLayout.setOnClickListener {
                callback.onItemClick(item)
            }

            binding.displayNameTv.setText(item.displayName)

            // Coil shows the same grey drawable while the image loads and again if the request
            // fails.
            binding.ivService.load(item.imageUrl) {
                placeholder(R.drawable.ic_smile_grey_bg)
                error(R.drawable.ic_smile_grey_bg)
            }
        }
    }

    /**
     * Sub-service rows have no image, only the name and the tap handler.
     */
    inner class SubServiceViewHolder(var binding: AdapterDortedorSubserviceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: SubService) {
            binding.linearLayout.setOnClickListener {
                callback.onItemClick(item)
            }

            binding.displayNameTv.setText(item.displayName)
        }
    }
}
