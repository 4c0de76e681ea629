/*
 * Declares a suspending lookup of one account's connection status, returned inside ApiResult.
 */
package my.beeline.hub.data.repository.core.weldetec.connectionstatus

import app.money.ApiResult
import my.beeline.hub.data.models.weldetec.WeldeTecConnectionStatusResponse

interface WeldeTecConnectionStatusRepository {
    suspend fun getWeldeTecConnectionStatus(account : String): ApiResult<WeldeTecConnectionStatusResponse>
}
