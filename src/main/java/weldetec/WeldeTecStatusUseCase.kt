/*
 * Fetches the fix session status, maps it to WeldeTecStatus, saves its value to preferences and
 * then returns it. A repository exception returns Error without touching preferences.
 */
package weldetec

import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.weldetec.status.FmcStatusRepository

class WeldeTecStatusUseCase(
    private val preferences: Preferences,
    private val fmcStatusRepository: FmcStatusRepository
) {
    suspend fun fetchAndSaveStatus(account: String): Result {
        val response = try {
            fmcStatusRepository.getFixSessionStatus(account)
        } catch (exception: Exception) {
            return Result.Error
        }
        // Matching is exact and case-sensitive, so "on" or null becomes Unknown, which is still
        // saved and returned as Success.
        val status = when (response.status) {
            "ON" -> WeldeTecStatus.Online
            "OFF" -> WeldeTecStatus.Offline
            else -> WeldeTecStatus.Unknown
        }
        preferences.weldeTecSessionStatus = status.value
        return Result.Success(status)
    }

    sealed interface Result {
        data object Error : Result
        data class Success(val status: WeldeTecStatus) : Result
    }
}
