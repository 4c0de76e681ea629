/*
 * Supplies the two country lists the picker shows: popular destinations and all countries.
 */
package my.beeline.hub.ui.main.dashboard.roaming.country

interface CountryRepository {
    val popularCountries: List<Country>
    val allCountries: List<Country>
}
