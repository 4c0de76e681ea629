/*
 * Shows a list mixing CategoryModel and CategoryMoreModel entries in a RecyclerView, with one row
 * layout for each class. getItemViewType maps each element's class to a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder uses the holder's type to
 * cast both the holder and the element back. Every row forwards its click to the shared callback
 * with the element it shows, and the receiver decides by the element's class what happens. Any
 * other element class makes getItemViewType throw IllegalStateException, so objects may hold only
 * these two classes.
 */
package my.beeline.hub.ui.beeline_pay_services.categories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.data.models.beeline_pay.category.CategoryMoreModel
import my.beeline.hub.databinding.AdapterDortedorServiceCategoryBinding
import my.beeline.hub.databinding.AdapterDortedorServiceCategoryMoreBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

class BeeBayServiceCategoriesAdapter(
    var objects: List<Any>,
    var callback: RecyclerItemClickCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The element's class alone decides the row type, so two CategoryModel entries always share
     * the card layout and can reuse each other's holders.
     */
    override fun getItemViewType(position: Int): Int {
        return when (objects[position]) {
            is CategoryModel -> VIEW_TYPE
            is CategoryMoreModel -> CATEGORY_MORE_VIEW_TYPE
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // These casts rely on this holder's type having come from getItemViewType for the same
            // element; replacing objects without a notify call can pair a holder with an element
            // of the other class and throw ClassCastException.
            VIEW_TYPE -> (holder as CardViewHolder).initContent(objects[position] as CategoryModel)
            CATEGORY_MORE_VIEW_TYPE -> (holder as CategoryMoreHolder).initContent(objects[position] as CategoryMoreModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each binding is inflated with the parent but attachToRoot false, so the row gets the
        // parent's layout params while RecyclerView attaches it itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE -> CardViewHolder(
                AdapterDortedorServiceCategoryBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            CATEGORY_MORE_VIEW_TYPE -> CategoryMoreHolder(
                AdapterDortedorServiceCategoryMoreBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    inner class CardViewHolder(var binding: AdapterDortedorServiceCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun initContent(item: CategoryModel) {

            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now, not the one it was created for.
            binding.root.setOnClickListener { callback.onItemClick(item) }
            binding.nameTv.text = item.name
            // Coil shows the grey drawable while the image loads and keeps it if loading fails.
            binding.ivLogo.load(item.imageUrl) {
                placeholder(R.drawable.ic_smile_grey_bg)
                error(R.drawable.ic_smile_grey_bg)
            }
        }
    }

    inner class CategoryMoreHolder(var binding: AdapterDortedorServiceCategoryMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun initContent(item: CategoryMoreModel) {
            binding.root.setOnClickListener { callback.onItemClick(item) }
        }
    }


    /**
     * The two ids only need to differ from each other within this adapter.
     */
    companion object {
        private const val VIEW_TYPE = 0
        private const val CATEGORY_MORE_VIEW_TYPE = 1
    }
}
