/*
 * Renders a "country not found" row. bind accepts a CountryNotFoundModel, fills its title and
 * message, and falls back to localized strings looked up by key when either field is null. Any
 * other item hides the row.
 */
package my.beeline.hub.ui.main.dashboard.roaming.country.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemSelectCountryNotFoundBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject

class CountryNotFoundViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    private val binding = ItemSelectCountryNotFoundBinding.bind(containerView)

    /**
     * Koin resolves this lazily on first access, which happens only when a model leaves a field
     * null.
     */
    private val localizationManager: LocalizationManager by inject()

    init {
        // The layout is bound a second time; the result is not kept
        ItemSelectCountryNotFoundBinding.bind(containerView)
    }

    override fun bind(item: Any, position: Int) {
        when (item) {
            is CountryNotFoundModel -> {
                showView()
                binding.tvTitle.text =
                    item.title ?: localizationManager.getString("country_not_found_title")
                // For example, CountryNotFoundModel(title = "No match") keeps that title but still
                // takes its message from the "country_not_found_msg" key.
                binding.tvErrorMessage.text =
                    item.errorMsg ?: localizationManager.getString("country_not_found_msg")
            }
            else -> {
                hideView()
            }
        }
    }

    /**
     * Both fields default to null, so CountryNotFoundModel() shows only the localized defaults.
     */
    data class CountryNotFoundModel(
        val title: String? = null,
        val errorMsg: String? = null
    ) : DisplayItem()
}
