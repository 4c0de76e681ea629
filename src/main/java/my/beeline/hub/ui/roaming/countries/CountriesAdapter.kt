/*
 * Shows a flat list of country names, one row per string. onCreateViewHolder inflates a row
 * binding and wraps it in Holder, and onBindViewHolder writes the string at the row's position
 * into that row's text view.
 */
package my.beeline.hub.ui.roaming.countries

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.ItemRoamingCountryBinding

@StabilityInferred(parameters = 0)
class CountriesAdapter(val countries: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class Holder(val binding: ItemRoamingCountryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(country: String) {
            binding.countryText.text = country
        }
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    /**
     * The cast holds because onCreateViewHolder only returns Holder, and position runs from 0 to
     * getItemCount() minus 1, so it indexes countries directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind(countries[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Passing parent with false lets the row take its layout params from the RecyclerView
        // without attaching it, since RecyclerView adds the row itself.
        val binding = ItemRoamingCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }
}
