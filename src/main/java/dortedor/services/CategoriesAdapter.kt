/*
 * Shows category rows in a RecyclerView, each with a name and a remotely loaded logo, and reports
 * taps through a selection callback. CategoryModel items map to view type 0, which
 * onCreateViewHolder inflates and onBindViewHolder fills; any other item, or any other view type,
 * throws IllegalStateException.
 */
package dortedor.services

import my.beeline.hub.R
import my.beeline.hub.databinding.AdapterDortedorServiceCategoryBinding
import coil.Coil
import coil.request.ImageRequest
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.selection.BaseSelectionCallback
import my.beeline.hub.data.models.velviVia.category.CategoryModel

class CategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * CategoriesFragment assigns its own list here, so changes it makes to that list show once it
     * calls notifyDataSetChanged.
     */
    var items = ArrayList<Any>()
    var callback: BaseSelectionCallback? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(i: Int): Int {
        val item = items[i]
        return when {
            item is CategoryModel -> 0
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder.itemViewType) {
            0 -> {
                val categoryHolder = holder as CategoryViewHolder
                val model = items[i] as CategoryModel
                val binding = categoryHolder.binding
                // The listener is set again on every bind, so a recycled row reports the model it
                // now shows, not an earlier one.
                binding.root.setOnClickListener { callback?.onSelected(model) }
                binding.nameTv.text = model.name
                val imageView = binding.ivLogo
                val imageUrl = model.imageUrl
                // The same placeholder covers loading and failure, so a row whose image cannot
                // load still shows an icon.
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                request.data(imageUrl)
                request.target(imageView)
                request.placeholder(R.drawable.ic_payment_category_placeholder)
                request.error(R.drawable.ic_payment_category_placeholder)
                imageLoader.enqueue(request.build())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (i) {
            0 -> CategoryViewHolder(AdapterDortedorServiceCategoryBinding.inflate(inflater, parent, false))

            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }


    inner class CategoryViewHolder(val binding: AdapterDortedorServiceCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
