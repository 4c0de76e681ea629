/*
 * Renders catalog services and ServiceMoreModel entries in a RecyclerView, using two row layouts
 * chosen by each entry's runtime class. getItemViewType returns one of the two companion codes,
 * onCreateViewHolder inflates the binding for that code, and onBindViewHolder casts holder and
 * entry back by the same code. Both row kinds hand the tapped entry to callback, but only service
 * rows show a name and an image. Entries of any other class make getItemViewType throw.
 */
package my.beeline.hub.ui.beeline_pay_services.services

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import coil.load

import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.data.models.beeline_pay.service.custom.ServiceMoreModel
import my.beeline.hub.databinding.AdapterDortedorServiceV2Binding
import my.beeline.hub.databinding.AdapterDortedorServiceV2MoreBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

@StabilityInferred(parameters = 0)
class BeeBayServicesV2Adapter(
    var objects: List<Any>,
    var callback: RecyclerItemClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * For example, a list of three CatalogItem entries and one ServiceMoreModel yields codes 0, 0,
     * 0, 1. Any other class throws IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (objects[position]) {
            is CatalogItem -> ITEM_TYPE_SERVICE
            is ServiceMoreModel -> ITEM_TYPE_MORE
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on objects[position] still having the class that produced this holder's
        // code, otherwise ClassCastException is thrown.
        when (holder.itemViewType) {
            ITEM_TYPE_SERVICE -> {
                val serviceHolder = holder as ServiceViewHolder
                val service = objects[position] as CatalogItem
                serviceHolder.initContent(service)
            }
            ITEM_TYPE_MORE -> {
                val moreHolder = holder as ServiceMoreViewHolder
                val service = objects[position] as ServiceMoreModel
                moreHolder.initContent(service)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_SERVICE -> ServiceViewHolder(
                AdapterDortedorServiceV2Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            ITEM_TYPE_MORE -> ServiceMoreViewHolder(
                AdapterDortedorServiceV2MoreBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    inner class ServiceViewHolder(var binding: AdapterDortedorServiceV2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: CatalogItem) {
            // The listener is replaced on each bind so a recycled row reports its current entry.
            binding.constraintLayout.setOnClickListener {
                callback.onItemClick(item)
            }

            binding.displayNameTv.setText(item.displayName)

            // The same grey drawable serves as the placeholder during loading and as the image
            // after a failed request.
            binding.ivLogo.load(item.imageUrl) {
                placeholder(R.drawable.ic_smile_grey_bg)
                error(R.drawable.ic_smile_grey_bg)
            }
        }
    }

    inner class ServiceMoreViewHolder(var binding: AdapterDortedorServiceV2MoreBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The row binds no text or image, and the tap hands the ServiceMoreModel itself to
         * callback, so the receiver gets that class instead of a CatalogItem.
         */
        fun initContent(item: ServiceMoreModel) {
            binding.constraintLayout.setOnClickListener {
                callback.onItemClick(item)
            }
        }
    }

    companion object {
        /**
         * These codes need only be distinct within this adapter, because each is both returned by
         * getItemViewType and matched in the create and bind steps.
         */
        private const val ITEM_TYPE_SERVICE = 0
        private const val ITEM_TYPE_MORE = 1
    }
}
