package settings.content

import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.logout() {
    try {
        // Any exception from either step sets isError; if logout throws, source.execute is
        // skipped.
        authRepository.logout()
        repositories.source.execute()
    } catch (e: Exception) {
        state.update { it.copy(isError = true) }
    }
}
