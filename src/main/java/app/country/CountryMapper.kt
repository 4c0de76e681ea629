/*
 * Maps each Country2, in order, to a SelectCountryModel display item holding its id and name.
 */
@file:JvmName("CountryMapper")

package app.country

import app.display.DisplayItem
import countries.SelectCountryHolder

fun List<Country2>.toCountryItems(): List<DisplayItem> {
    val res = mutableListOf<DisplayItem>()
    for (country in this) {
        res.add(SelectCountryHolder.SelectCountryModel(country.id, country.name))
    }
    return res
}
