/*
 * Declares two region operations: updating a list of regions by their selected status, and saving
 * the region that was picked.
 */
package my.beeline.hub.ui.beeline_pay_services.regions

import java.util.ArrayList
import my.beeline.hub.data.models.beeline_pay.SelectorModel

interface SelectRegionsContract {
    fun updateRegionsBySelectedStatus(regions: ArrayList<SelectorModel>)
    fun saveSelectedRegion(selectedRegion: SelectorModel)
}
