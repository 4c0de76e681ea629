package startsession

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import startsession.VersionChecker.VersionCheckResult
import timing.LaunchToPinTiming
import timing.LocalizationTiming
import timing.ProviderInstallerTiming
import timing.SessionCreateTiming
import timing.VersionCheckTiming

/**
 * Запуск сессии: устанавливаем провайдер безопасности, обновляем кэш локализации
 * и проверяем версию приложения
 */
class StartSessionUseCase(
    private val versionChecker: VersionChecker,
    private val securityProviderInstaller: SecurityProviderInstaller,
    private val localizationCacheUpdater: LocalizationCacheUpdater,
    private val analytics: Analytics,
) {

    sealed interface StartSessionResult {
        data object ServerError : StartSessionResult
        data object NetworkError : StartSessionResult
        data class UpdateRequired(val detailsUrl: String?) : StartSessionResult
        data object Success : StartSessionResult
    }

    /**
     * The three start-up tasks run concurrently in this scope, so the block returns only after all
     * of them finish, including on an early return.
     */
    suspend fun execute(): StartSessionResult = coroutineScope {
        // LAUNCH_TO_PIN is started here but never stopped in this method.
        analytics.start(LaunchToPinTiming.LAUNCH_TO_PIN)
        analytics.start(SessionCreateTiming.SESSION_CREATE)

        analytics.start(ProviderInstallerTiming.PROVIDER_INSTALLER)
        // Provider installation returns nothing, so only its completion is awaited.
        val providerInstallResult = launch {
            securityProviderInstaller.install()
        }

        analytics.start(LocalizationTiming.LOCALIZATION)
        val translationsResult = async {
            localizationCacheUpdater.update()
        }

        analytics.start(VersionCheckTiming.VERSION_CHECK)
        val versionCheckResult: Deferred<VersionCheckResult> = async {
            versionChecker.check()
        }

        // An exception from any child is rethrown from this scope and cancels the other tasks.
        providerInstallResult.join()
        analytics.stop(ProviderInstallerTiming.PROVIDER_INSTALLER)

        // A localization failure takes priority over the version check, even if that check would
        // report UpdateRequired.
        when (translationsResult.await()) {
            // Early returns leave the LOCALIZATION, VERSION_CHECK and SESSION_CREATE timings
            // running.
            LocalizationCacheUpdater.LocalizationResult.NetworkError -> return@coroutineScope StartSessionResult.NetworkError
            LocalizationCacheUpdater.LocalizationResult.UnknownError -> return@coroutineScope StartSessionResult.ServerError
            LocalizationCacheUpdater.LocalizationResult.Success -> Unit
        }
        analytics.stop(LocalizationTiming.LOCALIZATION)

        when (val result = versionCheckResult.await()) {
            // SESSION_CREATE is stopped only when every step succeeds.
            VersionCheckResult.Success -> {
                analytics.stop(VersionCheckTiming.VERSION_CHECK)
                analytics.stop(SessionCreateTiming.SESSION_CREATE)
                StartSessionResult.Success
            }
            // On version check failures the VERSION_CHECK and SESSION_CREATE timings stay running.
            VersionCheckResult.NetworkError -> StartSessionResult.NetworkError
            VersionCheckResult.ServerError -> StartSessionResult.ServerError
            is VersionCheckResult.UpdateRequired -> StartSessionResult.UpdateRequired(result.detailsUrl)
        }
    }
}
