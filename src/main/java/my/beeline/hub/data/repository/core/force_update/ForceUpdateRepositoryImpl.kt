/*
 * Implements the update check by delegating directly to NonAuthApi, with no caching or mapping;
 * Gson only reaches the base class.
 */
package my.beeline.hub.data.repository.core.force_update

import my.beeline.hub.network.NonAuthApi
import com.google.gson.Gson
import my.beeline.hub.data.models.force_update.CheckUpdateResponse
import my.beeline.hub.data.repository.BaseRepositoryImpl

class ForceUpdateRepositoryImpl (
    private val api : NonAuthApi,
    gson: Gson,
) : BaseRepositoryImpl(gson), ForceUpdateRepository{

    /**
     * Any exception from the API call reaches the caller unchanged.
     */
    override suspend fun checkUpdate(): CheckUpdateResponse {
        return api.checkUpdate()
    }

}
