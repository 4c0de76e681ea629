package my.beeline.hub.data.repository.core.weldetec.status

import app.network4.FttbDiagnosticService
import my.beeline.hub.data.models.fmc.FixSessionStatusResponse

/**
 * Asks the fixed-line diagnostic service for the session status of the given login.
 */
class FmcStatusRepositoryImpl(
    private val api: FttbDiagnosticService
) : FmcStatusRepository {
    override suspend fun getFixSessionStatus(account: String): FixSessionStatusResponse {
        return api.getFixSessionStatus(account)
    }
}
