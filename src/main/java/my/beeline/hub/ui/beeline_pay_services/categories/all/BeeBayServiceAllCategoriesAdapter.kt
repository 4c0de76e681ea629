/*
 * Shows categories in a RecyclerView as cards, one per CategoryModel, each with a name and a logo
 * loaded from the web. Entries come from the replaceable objects list. Each entry maps to the
 * single view type, and onCreateViewHolder inflates a CardViewHolder for it. Every bind fills that
 * holder from the entry, and a tap on the card passes the bound item to the callback.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.databinding.AdapterDortedorServiceAllCategoriesBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

class BeeBayServiceAllCategoriesAdapter(
    var objects: List<Any>,
    var callback: RecyclerItemClickCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only CategoryModel entries are accepted. Any other object in objects throws here, so callers
     * must fill the list with CategoryModel values only.
     */
    override fun getItemViewType(position: Int): Int {
        return when (objects[position]) {
            is CategoryModel -> VIEW_TYPE
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE -> (holder as CardViewHolder).initContent(objects[position] as CategoryModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE -> CardViewHolder(
                AdapterDortedorServiceAllCategoriesBinding.inflate(
                    inflater, parent, false
                )
            )
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    inner class CardViewHolder(var binding: AdapterDortedorServiceAllCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun initContent(item: CategoryModel) {
            // The listener is set on every bind, so a recycled holder reports the item it shows
            // now and not one it showed before.
            binding.root.setOnClickListener { callback.onItemClick(item) }
            binding.nameTv.text = item.name
            binding.ivLogo.apply {
                // The same drawable shows while loading and when the load fails, so a missing or
                // broken imageUrl still leaves a logo.
                load(item.imageUrl) {
                    placeholder(R.drawable.ic_smile_grey_bg)
                    error(R.drawable.ic_smile_grey_bg)
                }
            }
        }
    }

    companion object {
        private const val VIEW_TYPE = 0
    }
}
