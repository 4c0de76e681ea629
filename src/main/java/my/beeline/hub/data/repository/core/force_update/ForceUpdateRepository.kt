package my.beeline.hub.data.repository.core.force_update

import my.beeline.hub.data.models.forcUpdate.CheckUpdateResponse

interface ForceUpdateRepository{

    /**
     * Suspends until the server answers whether an update is needed.
     */
    suspend fun checkUpdate(): CheckUpdateResponse

}
