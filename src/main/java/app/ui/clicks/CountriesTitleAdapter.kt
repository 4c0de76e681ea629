/*
 * Shows a single header row holding the title given at construction, for use as a section heading
 * before a country list.
 */
package app.ui.clicks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.ItemListHeaderBinding

class CountriesTitleAdapter(
    val title: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = ItemListHeaderBinding.inflate(inflater, parent, false)

        return CountriesTitleViewHolder(binding)
    }

    /**
     * Position is ignored because there is only one row and it always shows the same title.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CountriesTitleViewHolder).binding.headerTitle.text = title
    }

    /**
     * Fixed at one row even for an empty title, so each instance adds exactly one header when
     * concatenated.
     */
    override fun getItemCount() = 1

    inner class CountriesTitleViewHolder(
        val binding: ItemListHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
