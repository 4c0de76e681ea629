/*
 * Registers the three row kinds of the country picker with the shared display adapter: a section
 * label, a country row and a not-found row. The models getter lists their model classes. The types
 * getter pairs each view holder class with the layout it inflates. Both arrays are rebuilt on
 * every read.
 */
package my.beeline.hub.ui.main.dashboard.roaming.country

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.country.viewholders.CountryLabelViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.country.viewholders.CountryNotFoundViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.country.viewholders.CountryViewHolder

class SelectCountryDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {
    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
        CountryLabelViewHolder.CountryLabelModel::class.java,
        CountryViewHolder.SelectCountryModel::class.java,
        CountryNotFoundViewHolder.CountryNotFoundModel::class.java
    )

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
        CountryLabelViewHolder::class.java to R.layout.item_select_country_label,
        CountryViewHolder::class.java to R.layout.item_select_country,
        CountryNotFoundViewHolder::class.java to R.layout.item_select_country_not_found
    )
}
