/*
 * Supplies the two country lists that CountryViewModel places under its labels.
 */
package app.country;

import java.util.List;

public interface CountryProvider {
  List<Country2> getPopularCountries();
  List<Country2> getAllCountries();
}
