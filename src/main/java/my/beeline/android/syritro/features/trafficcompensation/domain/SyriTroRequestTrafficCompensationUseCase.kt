/*
 * Hands a traffic compensation request to the process repository and returns the repository's
 * ApiResult directly.
 */
package my.beeline.android.syritro.features.trafficcompensation.domain

import my.beeline.android.syritro.features.diagnostic.data.SyriTroProcessRepository
import my.beeline.hub.core.common.ApiResult

class SyriTroRequestTrafficCompensationUseCase(
    private val repository: SyriTroProcessRepository
) {
    suspend fun requestCompensation(compensationPhones: List<String>?): ApiResult<Unit> {
        // The phone list goes through as given, so a null list reaches the repository as null.
        return repository.requestTrafficCompensation(trafficCompensationPhones = compensationPhones)
    }
}
