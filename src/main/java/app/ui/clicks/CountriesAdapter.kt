/*
 * Shows each string of the given list as one row, inflating the roaming country item layout per
 * holder and writing the string into its text view on bind.
 */
package app.ui.clicks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.ItemRoamingCountryBinding

class CountriesAdapter(
    val countries: List<String>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = ItemRoamingCountryBinding.inflate(inflater, parent, false)

        return CountryViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CountryViewHolder, for any view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val country = countries[position]
        (holder as CountryViewHolder).binding.countryText.text = country
    }

    /**
     * An empty list yields zero rows, so this adapter adds nothing when concatenated.
     */
    override fun getItemCount() = countries.size

    inner class CountryViewHolder(
        val binding: ItemRoamingCountryBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
