package settings.content

import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.logout() {
    try {
        // Any exception from either step sets isError; if logout throws, cache.execute is
        // skipped.
        authRepository.logout()
        repositories.cache.execute()
    } catch (e: Exception) {
        state.update { it.copy(isError = true) }
    }
}
