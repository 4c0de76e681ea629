package my.beeline.hub.data.repository.core.weldetec.connectionstatus

import app.money.ApiResult
import weldetec.api.WeldeTecStatusApi
import my.beeline.hub.data.models.weldetec.WeldeTecConnectionStatusResponse

/**
 * Forwards the account string unchanged to WeldeTecStatusApi and returns its ApiResult as is.
 */
class WeldeTecConnectionStatusRepositoryImpl(
    private val api: WeldeTecStatusApi
) : WeldeTecConnectionStatusRepository {
    override suspend fun getWeldeTecConnectionStatus(account : String): ApiResult<WeldeTecConnectionStatusResponse> {
        return api.getWeldeTecConnectionStatus(account)
    }
}
