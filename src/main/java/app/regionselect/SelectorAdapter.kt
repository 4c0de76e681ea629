/*
 * A RecyclerView adapter over a list of SelectorModel with one view type, 0, inflated from
 * item_selector. Each row shows the model's name and shows or hides a check icon from isSelected.
 * A tap passes the bound model to the callback. The adapter never changes selection flags itself.
 */
package app.regionselect

import my.beeline.hub.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HeaderBinding
import app.selection.BaseSelectionCallback
import my.beeline.hub.data.models.beeline_pay.SelectorModel

class SelectorAdapter(
    private val items: ArrayList<SelectorModel>,
    private val callback: BaseSelectionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class SelectorViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: SelectorModel) {
            // The listener is set again on every bind, so a recycled holder reports its current
            // model and not an earlier one.
            binding.itemLayout.setOnClickListener { callback.onSelected(model) }
            // Both states are set each time, so a recycled row does not keep a stale icon.
            binding.selectedIcon.visibility = if (model.isSelected) View.VISIBLE else View.GONE
            binding.nameText.text = model.name
        }
    }


    override fun getItemCount() = items.size

    /**
     * Every element is typed SelectorModel, so this returns 0 for each position.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is SelectorModel) {
            return 0
        } else {
            throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other view type are left unbound.
        when (holder.itemViewType) {
            0 -> {
                (holder as SelectorViewHolder).bind(items[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                val containerView = layoutInflater.inflate(R.layout.item_selector, parent, false)
                // HeaderBinding is bound to the inflated item_selector view.
                val binding = HeaderBinding.bind(containerView)
                holder = SelectorViewHolder(binding)
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
        return holder
    }
}
