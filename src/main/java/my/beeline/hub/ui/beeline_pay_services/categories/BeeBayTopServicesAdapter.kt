/*
 * Shows CatalogItem entries as cards in a RecyclerView with a single row layout. View type 0 is
 * the only one: getItemViewType returns it for a CatalogItem, and both getItemViewType and
 * onCreateViewHolder throw IllegalStateException for anything else. Binding fills in the name and
 * image and sends clicks on the card to the callback with the bound item.
 */
package my.beeline.hub.ui.beeline_pay_services.categories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.databinding.AdapterDortedorTopServiceBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

class BeeBayTopServicesAdapter(
    var objects: List<Any>,
    var callback: RecyclerItemClickCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // run only returns its lambda's result; the 0 here must match the 0 branches in
        // onBindViewHolder and onCreateViewHolder.
        return run {
            if (objects[position] is CatalogItem) {
                0
            } else {
                throw IllegalStateException("Incorrect ViewType found")
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // No other branch is needed, since a holder of any other type would already have
            // thrown in onCreateViewHolder.
            0 -> (holder as CardViewHolder).initContent(objects[position] as CatalogItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> CardViewHolder(
                AdapterDortedorTopServiceBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    inner class CardViewHolder(var binding: AdapterDortedorTopServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun initContent(item: CatalogItem) {

            // Set on each bind so a recycled card reports its current item.
            binding.cardView.setOnClickListener { callback.onItemClick(item) }
            binding.displayNameTv.text = item.displayName
            // The grey drawable covers both the loading time and a failed load.
            binding.ivService.load(item.imageUrl) {
                placeholder(R.drawable.ic_smile_grey_bg)
                error(R.drawable.ic_smile_grey_bg)
            }

        }
    }
}
