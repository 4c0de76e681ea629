/*
 * Renders a mixed list of category rows and section headers in a RecyclerView, choosing one layout
 * per item type. getItemViewType maps each item to 0 or titleViewType, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder casts the holder and item back using that same type.
 * Taps on a category row go to the supplied selection callback. The caller owns the list and must
 * notify the adapter after changing it.
 */
package app.transfers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.AdapterDortedorTransferCategoryBinding as CategoryItemBinding
import my.beeline.hub.databinding.AdapterTransfersCategoryBinding as LabelBinding
import app.selection.BaseSelectionCallback
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryTitleModel

class CategoryAdapter (
    private val items: ArrayList<Any>,
    private val callback: BaseSelectionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Captured in onCreateViewHolder and read in onBindViewHolder to load icons; RecyclerView
     * creates a holder before binding it, so this is set by then.
     */
    private lateinit var context: Context
    /**
     * Header rows use 1 while category rows use the literal 0, so the two types stay distinct.
     */
    private val titleViewType = 1

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any unexpected element type throws IllegalStateException instead of being rendered.
        return when (items[position]) {
            is CategoryModel -> 0
            is CategoryTitleModel -> titleViewType
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's type came from getItemViewType for this position, so the casts in each
        // branch match the item.
        when (holder.itemViewType) {
            0 -> {
                val currentHolder = holder as CategoryViewHolder
                val categoryModel = items[position] as CategoryModel
                currentHolder.apply {
                    binding.apply {
                        // The listener is replaced on every bind, so a recycled row reports the
                        // model it currently shows, not an earlier one.
                        relativeLayout.setOnClickListener {
                            callback.onItemSelected(categoryModel)
                        }
                        nameTv.text = categoryModel.name
                        // icon holds a drawable resource id, resolved through the parent's
                        // context.
                        val icon = context.getDrawable(categoryModel.icon)
                        binding.ivLogo.setImageDrawable(icon)
                    }
                }
            }

            titleViewType -> {
                val currentHolder = holder as TitleViewHolder
                val titleModel = items[position] as CategoryTitleModel
                currentHolder.apply {
                    binding.titleTv.text = titleModel.title
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Overwritten on each create, always with the RecyclerView's own context.
        context = parent.context
        return when (viewType) {
            0 -> {
                val binding =
                    CategoryItemBinding.inflate(inflater, parent, false)
                CategoryViewHolder(binding)
            }
            titleViewType -> {
                val binding = LabelBinding.inflate(inflater, parent, false)
                // The title holder is built from the root view alone, so its lateinit binding must
                // be assigned right after, before any bind reads it.
                val holder = TitleViewHolder(binding.root)
                holder.binding = binding
                holder
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    /**
     * Shared base for both holder types.
     */
    open class BaseViewHolder(view: View): RecyclerView.ViewHolder(view)

    inner class CategoryViewHolder(val binding: CategoryItemBinding): BaseViewHolder(binding.root)
    inner class TitleViewHolder(view: View): BaseViewHolder(view) {
        lateinit var binding: LabelBinding
    }
}
