/*
 * Passes a full-scan request for a login straight to the repository and returns the status it
 * gives, unchanged.
 */
package my.beeline.android.syritro.features.diagnostic.domain

import my.beeline.android.syritro.features.diagnostic.data.SyriTroProcessRepository
import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus

class SyriTroProcessUseCase(
    private val repository: SyriTroProcessRepository,
) {
    suspend fun fullScan(login: String): SyriTroFullscanStatus = repository.fullScan(login)
}
