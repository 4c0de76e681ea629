/*
 * Starts a session by running security provider installation, localization cache refresh and a
 * version check concurrently in one coroutine scope, timing each with a performance trace. The
 * provider install is only joined, so its outcome never changes the result. Localization is
 * awaited before the version check, so a localization failure wins even if the check would demand
 * an update. The version-check and session traces are stopped only when the check returns Skip.
 */
package startsession

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import error.handling.ErrorHandler2
import error.handling.ErrorHandler2.ErrorType
import my.beeline.hub.performance.shared.PerformanceService
import my.beeline.hub.security.SecurityProviderInstaller
import my.beeline.hub.trace.AuthorizedLaunchToPinTrace
import my.beeline.hub.trace.CheckVersionTrace
import my.beeline.hub.trace.CreateNewSessionTrace
import my.beeline.hub.trace.GetLocalizationTrace
import my.beeline.hub.trace.ProviderInstallerTrace

/**
 * Запуск сессии: устанавливаем провайдер безопасности, обновляем кэш локализации
 * и проверяем версию приложения
 */
class StartSessionUseCase internal constructor(
    private val versionChecker: ErrorHandler2,
    private val securityProviderInstaller: SecurityProviderInstaller,
    private val localizationCacheUpdater: LocalizationCacheUpdater,
    private val analytics: PerformanceService,
) {

    sealed interface StartSessionResult {
        data object ServerError : StartSessionResult
        data object NetworkError : StartSessionResult
        data class UpdateRequired(val detailsUrl: String?) : StartSessionResult
        data object Success : StartSessionResult
    }

    suspend fun execute(): StartSessionResult = coroutineScope {
        analytics.startTrace(AuthorizedLaunchToPinTrace)
        analytics.startTrace(CreateNewSessionTrace)

        analytics.startTrace(ProviderInstallerTrace)
        val providerInstallResult = launch {
            securityProviderInstaller.installIfNeeded()
        }

        analytics.startTrace(GetLocalizationTrace)
        val translationsResult = async {
            localizationCacheUpdater.update()
        }

        analytics.startTrace(CheckVersionTrace)
        // A resolve() result that is not an ErrorType makes this cast throw, which fails the whole
        // scope and execute().
        val versionCheckResult: Deferred<ErrorType> = async {
            versionChecker.resolve() as ErrorType
        }

        providerInstallResult.join()
        analytics.stopTrace(ProviderInstallerTrace)

        when (translationsResult.await()) {
            // coroutineScope still waits for the running version check to finish before this early
            // return completes.
            LocalizationCacheUpdater.LocalizationResult.NetworkError -> return@coroutineScope StartSessionResult.NetworkError
            LocalizationCacheUpdater.LocalizationResult.UnknownError -> return@coroutineScope StartSessionResult.ServerError
            LocalizationCacheUpdater.LocalizationResult.Success -> Unit
        }
        analytics.stopTrace(GetLocalizationTrace)

        // Reached only after localization succeeded, so UpdateRequired is reported only when
        // translations are cached.
        when (val result = versionCheckResult.await()) {
            ErrorType.Skip -> {
                analytics.stopTrace(CheckVersionTrace)
                analytics.stopTrace(CreateNewSessionTrace)
                StartSessionResult.Success
            }
            // Failure branches leave the version and session traces running.
            ErrorType.NetworkError -> StartSessionResult.NetworkError
            ErrorType.UnknownError -> StartSessionResult.ServerError
            is ErrorType.UpdateRequired -> StartSessionResult.UpdateRequired(result.detailsUrl)
        }
    }
}
