/*
 * Declares one suspending call that yields a CheckUpdateResponse.
 */
package my.beeline.hub.data.repository.core.force_update

import my.beeline.hub.data.models.force_update.CheckUpdateResponse

interface ForceUpdateRepository{

    suspend fun checkUpdate(): CheckUpdateResponse

}
