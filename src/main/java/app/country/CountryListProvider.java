/*
 * Supplies two fixed in-memory country lists, building new Country2 objects on every call.
 */
package app.country;

import kotlin.collections.ArraysKt;

import java.util.List;

public final class CountryListProvider implements CountryProvider {
    @Override
    public final List<Country2> getPopularCountries() {
        // Ids restart at 1 in each list, so Алжир is id 5 here but id 3 in getAllCountries, and
        // the two objects are not equal.
        return ArraysKt.asList(new Country2[]{new Country2(1, "Абхазия"), new Country2(2, "Албания"), new Country2(3, "Ангола"), new Country2(4, "Армения"), new Country2(5, "Алжир")});
    }

    @Override
    public final List<Country2> getAllCountries() {
        return ArraysKt.asList(new Country2[]{new Country2(1, "Аруба"), new Country2(2, "Австралия"), new Country2(3, "Алжир"), new Country2(4, "Андорра")});
    }
}
