/*
 * Declares the operations to run a full scan for a login and to request traffic compensation for a
 * list of phones.
 */
package my.beeline.android.syritro.features.diagnostic.data

import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus
import my.beeline.hub.core.common.ApiResult

interface SyriTroProcessRepository {

    suspend fun fullScan(login: String): SyriTroFullscanStatus

    suspend fun requestTrafficCompensation(trafficCompensationPhones: List<String>?): ApiResult<Unit>
}
