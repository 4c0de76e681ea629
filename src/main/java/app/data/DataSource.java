package app.data;

import app.address.CitiesLoader;
import app.address.HouseClickAction;
import app.address.StreetClickAction;

/**
 * Address lookups: cities, streets by one key, houses by a key pair.
 */
public interface DataSource {
    Object fetchByKey(String str, StreetClickAction streetClickAction);

    Object fetchPair(String str, String str2, HouseClickAction houseClickAction);

    Object loadItems(CitiesLoader citiesLoader);
}
