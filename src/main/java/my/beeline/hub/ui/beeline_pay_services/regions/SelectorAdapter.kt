/*
 * Shows region choices as rows with a name and a tick mark. Only SelectorModel items are accepted.
 * getItemViewType maps each one to view type 0, onCreateViewHolder inflates a row binding for that
 * type, and onBindViewHolder casts the item and hands it to the holder. The holder wires the row
 * click to the callback and shows the tick when isSelected is true.
 */
package my.beeline.hub.ui.beeline_pay_services.regions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.databinding.AdapterSelectorBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

class SelectorAdapter(
    var objects: List<Any>,
    var callback: RecyclerItemClickCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Single view type shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
         */
        private const val viewType = 0
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun getItemViewType(position: Int): Int {
        // Throws IllegalStateException for any element that is not a SelectorModel, so objects
        // must hold only that type.
        return when (objects[position]) {
            is SelectorModel -> viewType
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The cast holds because getItemViewType gave this type only to a SelectorModel at the
            // same position.
            viewType -> (holder as SelectorViewHolder).initContent(objects[position] as SelectorModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Qualified with the class name because the viewType parameter shadows the companion
            // constant.
            SelectorAdapter.viewType -> {
                val binding = AdapterSelectorBinding.inflate(inflater, parent, false)
                SelectorViewHolder(binding)
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    inner class SelectorViewHolder(var binding: AdapterSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun initContent(item: SelectorModel) {
            // Set again on every bind so a recycled row reports the item it currently shows.
            binding.relativeLayout.setOnClickListener { callback.onItemClick(item) }
            // GONE rather than INVISIBLE, so unselected rows keep no empty space for the tick.
            binding.ivTick.visibility = when (item.isSelected) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            binding.tvName.text = item.name
        }
    }
}
