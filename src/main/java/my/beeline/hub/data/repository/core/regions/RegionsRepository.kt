/*
 * Exposes regions as a LiveData stream of loading, success or error resources.
 */
package my.beeline.hub.data.repository.core.regions

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.settings.Region

interface RegionsRepository {
    fun getRegions(): LiveData<Resource<Region>>
}
