/*
 * Serves fixed country lists written in code. Each getter builds a new list on every read. Ids
 * restart at 1 in each list, so "Алжир" is 3 in one list and 5 in the other.
 */
package my.beeline.hub.ui.main.dashboard.roaming.country

class InMemoryCountryRepositoryImpl : CountryRepository {
    override val allCountries: List<Country>
        get() =
            listOf(
                Country(1, "Аруба"),
                Country(2, "Австралия"),
                Country(3, "Алжир"),
                Country(4, "Андорра")
            )

    override val popularCountries: List<Country>
        get() = listOf(
            Country(1, "Абхазия"),
            Country(2, "Албания"),
            Country(3, "Ангола"),
            Country(4, "Армения"),
            Country(5, "Алжир")
        )
}
