/*
 * Shows a mixed list of section titles and tappable category cards in a RecyclerView. The runtime
 * class of each element in objects picks the view type. That type picks the layout inflated in
 * onCreateViewHolder and the holder cast in onBindViewHolder, and any other element type throws.
 * Card holders pass the tapped CategoryModel to the callback, while title holders only show text.
 * The adapter keeps the list instance it was given, so the owner edits that list and then notifies
 * the adapter.
 */
package my.beeline.hub.ui.beeline_pay_services.transfers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryTitleModel
import my.beeline.hub.databinding.AdapterDortedorTransferCategoryBinding
import my.beeline.hub.databinding.AdapterTransfersCategoryBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

class TransferListAdapter(
    var objects: ArrayList<Any>,
    var callback: RecyclerItemClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is set from the parent on every onCreateViewHolder and read by CardViewHolder to load
     * icons. RecyclerView creates a holder before binding it, so the value is assigned before any
     * bind reads it.
     */
    lateinit var context: Context
    /**
     * The two values must stay distinct and must match between getItemViewType and both when
     * blocks.
     */
    private val cardViewType = 0
    private val titleViewType = 1

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            cardViewType -> {
                // The cast holds because getItemViewType returns cardViewType only for a
                // CategoryModel at this position.
                val currentViewHolder = holder as CardViewHolder
                currentViewHolder.initContent(objects[position] as CategoryModel)
            }

            titleViewType -> {
                val currentViewHolder = holder as CategoryTitleHolder
                currentViewHolder.initContent(objects[position] as CategoryTitleModel)
            }
            else -> {

            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a list of [title, card, card] yields types 1, 0, 0.
        return when (objects[position]) {
            is CategoryModel -> cardViewType
            is CategoryTitleModel -> titleViewType
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch assigns holder, and the else branch throws, so holder is always set by the
        // return.
        lateinit var holder: CustomViewHolder
        val layoutInflater = LayoutInflater.from(parent.context)
        context = parent.context
        when (viewType) {
            cardViewType -> {
                val binding =
                    AdapterDortedorTransferCategoryBinding.inflate(layoutInflater, parent, false)
                holder = CardViewHolder(binding)
            }
            titleViewType -> {
                val binding =
                    AdapterTransfersCategoryBinding.inflate(layoutInflater, parent, false)
                holder = CategoryTitleHolder(binding)
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
        return holder
    }

    open class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class CardViewHolder(var binding: AdapterDortedorTransferCategoryBinding) :
        CustomViewHolder(binding.root) {
        fun initContent(item: CategoryModel) = with(binding){
            // The listener is set again on each bind, so a recycled holder reports the item it
            // currently shows.
            relativeLayout.setOnClickListener {
                callback.onItemClick(item)
            }

            nameTv.setText(item.name)
            // item.icon is used as a drawable resource id and loaded with the context stored in
            // onCreateViewHolder.
            ivLogo.setImageDrawable(ContextCompat.getDrawable(context, item.icon))
        }
    }

    inner class CategoryTitleHolder(var binding: AdapterTransfersCategoryBinding) :
        CustomViewHolder(
            binding.root
        ) {
        fun initContent(item: CategoryTitleModel) {
            binding.titleTv.text = item.title
        }
    }
}
