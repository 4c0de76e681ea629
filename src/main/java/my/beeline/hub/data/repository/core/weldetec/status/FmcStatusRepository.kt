/*
 * Declares a suspend fetch of an account's fix session status.
 */
package my.beeline.hub.data.repository.core.weldetec.status

import my.beeline.hub.data.models.fmc.FixSessionStatusResponse

interface FmcStatusRepository {
    suspend fun getFixSessionStatus(account: String): FixSessionStatusResponse
}
