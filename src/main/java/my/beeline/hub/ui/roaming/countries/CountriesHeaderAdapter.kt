/*
 * Supplies exactly one header row showing the title given at construction; the dialog places one
 * ahead of each group of countries in a combined list.
 */
package my.beeline.hub.ui.roaming.countries

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.ItemListHeaderBinding

@StabilityInferred(parameters = 1)
class CountriesHeaderAdapter(private val title: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class Holder(val binding: ItemListHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Reads the outer adapter's title, which is why Holder is an inner class.
            binding.headerTitle.text = title
        }
    }

    /**
     * A fixed count of one means each header takes a single position in a ConcatAdapter, directly
     * before its group's rows.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }
}
