/*
 * Runs each VerificationDataSource upload on dispatcher through withContext, so callers can
 * suspend from any thread while the blocking work runs elsewhere. Each Result from the data source
 * is returned unchanged.
 */
package kz.galritro.jalvirix.sdk.data.verification

import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.jalvirix.sdk.data.verification.source.VerificationDataSource
import kz.galritro.jalvirix.sdk.domain.config.NetworkConfig
import kz.galritro.jalvirix.sdk.domain.verification.VerificationParams

internal class VerificationRepository(
    networkConfig: NetworkConfig,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Built from networkConfig, so each repository owns its own data source.
     */
    private val dataSource = VerificationDataSource(networkConfig)

    suspend fun sendBestFrame(file: File): Result<Unit> = withContext(dispatcher) {
        dataSource.sendBestFrame(file)
    }

    suspend fun sendForVerifications(
        params: VerificationParams
    ): Result<VerificationUpdate> = withContext(dispatcher) {
        dataSource.sendForVerifications(params)
    }

    suspend fun sendSessionVideo(file: File): Result<Unit> = withContext(dispatcher) {
        // Session video goes through the data source's sendVideo.
        dataSource.sendVideo(file)
    }
}
