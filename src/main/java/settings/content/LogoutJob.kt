package settings.content

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.logout() {
    try {
        // Any exception from either step other than cancellation sets isError; if logout
        // throws, cache.execute is skipped.
        authRepository.logout()
        repositories.cache.execute()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        state.update { it.copy(isError = true) }
    }
}
