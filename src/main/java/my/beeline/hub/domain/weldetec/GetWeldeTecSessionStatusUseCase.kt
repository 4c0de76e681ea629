/*
 * Gets the fix session status for an account, maps it to a status, saves that status's value in
 * preferences and returns it. If the call throws, it returns Error and leaves preferences
 * unchanged.
 */
package my.beeline.hub.domain.weldetec

import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.weldetec.status.FmcStatusRepository

class GetWeldeTecSessionStatusUseCase(
    private val preferences: Preferences,
    private val repository: FmcStatusRepository,
) {
    sealed interface Result {
        data class Success(val status: WeldeTecStatus) : Result

        data object Error : Result
    }

    suspend fun execute(account: String): Result {
        val response = try {
            repository.getFixSessionStatus(account = account)
        } catch (e: Exception) {
            return Result.Error
        }

        // The match is exact, so "on" or a null status maps to Unknown.
        val status = when (response.status) {
            "ON" -> WeldeTecStatus.Online
            "OFF" -> WeldeTecStatus.Offline
            else -> WeldeTecStatus.Unknown
        }

        // This runs only after a successful call, and Unknown is saved as well, replacing any
        // earlier value.
        preferences.weldeTecSessionStatus = status.value

        return Result.Success(status)
    }
}
