/*
 * Search screen state that carries the loaded list of service regions to filter.
 */
package forte.card

import app.region.ServiceRegionEntity

internal sealed class CitySearchState {
    class CitiesLoaded(val cities: ArrayList<ServiceRegionEntity>) : CitySearchState()
}
