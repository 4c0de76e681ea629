/*
 * Shows a mixed list of category cards and "more" tiles, choosing the layout from each element's
 * class, and forwards taps on either one to a shared selection callback. items and listener must
 * be set before the adapter is used. The view type numbers 0 and 1 tie together getItemViewType,
 * onCreateViewHolder and onBindViewHolder, so a change to one needs the same change in the other
 * two.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.selection.BaseSelectionCallback
import coil.load
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryMoreModel
import my.beeline.hub.databinding.AdapterDortedorServiceCategoryBinding
import my.beeline.hub.databinding.AdapterDortedorServiceCategoryMoreBinding

class CategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * May hold CategoryModel and CategoryMoreModel in any order. An element of any other class
     * makes getItemViewType throw IllegalStateException.
     */
    lateinit var items: ArrayList<Any>
    lateinit var listener: BaseSelectionCallback

    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is CategoryModel -> 0
            is CategoryMoreModel -> 1
            else -> error("Incorrect ViewType found")
        }

    inner class CategoryViewHolder(
        val cardHolder: AdapterDortedorServiceCategoryBinding,
    ) : RecyclerView.ViewHolder(cardHolder.root)

    inner class MoreViewHolder(
        val layoutHolder: AdapterDortedorServiceCategoryMoreBinding,
    ) : RecyclerView.ViewHolder(layoutHolder.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> CategoryViewHolder(
                AdapterDortedorServiceCategoryBinding.inflate(inflater, parent, false)
            )
            1 -> MoreViewHolder(
                AdapterDortedorServiceCategoryMoreBinding.inflate(inflater, parent, false)
            )
            else -> error("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = items
        when (holder.itemViewType) {
            0 -> {
                val categoryViewHolder = holder as CategoryViewHolder
                val model = items[position] as CategoryModel
                val binding = categoryViewHolder.cardHolder
                // The whole card is clickable. The listener is reset on each bind, so a recycled
                // view reports the model now at its position.
                binding.root.setOnClickListener { listener.onItemSelected(model) }
                binding.nameTv.text = model.name
                // Same drawable as placeholder and on error
                binding.ivLogo.load(model.imageUrl) {
                    placeholder(R.drawable.ic_payment_category_placeholder)
                    error(R.drawable.ic_payment_category_placeholder)
                }
            }
            1 -> {
                val moreViewHolder = holder as MoreViewHolder
                val model = items[position] as CategoryMoreModel
                // The more tile binds no data of its own. It only hands its model to the callback,
                // which the view model turns into a payload-free event on moreItemsLiveData.
                moreViewHolder.layoutHolder.root.setOnClickListener { listener.onItemSelected(model) }
            }
        }
    }

    override fun getItemCount(): Int = this.items.size
}
