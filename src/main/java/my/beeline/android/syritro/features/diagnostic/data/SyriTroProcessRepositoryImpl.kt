/*
 * Runs the full scan through the API and maps the raw result into a status, an order list and
 * compensation phones. It copies both the mapped values and some raw fields into the shared
 * SyriTroState before returning the mapped status. Traffic compensation requests go straight to
 * the API, and a null phone list is sent as an empty list.
 */
package my.beeline.android.syritro.features.diagnostic.data

import my.beeline.android.syritro.api.SyriTroApi
import app.timeslot.TrafficCompensationBody as SyriTroRequestTrafficCompensationBody
import my.beeline.android.syritro.data.SyriTroState
import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus
import my.beeline.hub.core.common.ApiResult

internal class SyriTroProcessRepositoryImpl(
    private val api: SyriTroApi,
    private val state: SyriTroState
) : SyriTroProcessRepository {

    override suspend fun fullScan(login: String): SyriTroFullscanStatus {
        val result = api.fullScan(login)
        val status = mapStatus(result)
        // State is written only after the API call returns, so if the call throws, the previous
        // state stays as it was; status and rawStatus always come from the same scan.
        state.apply {
            this.status = status
            this.rawStatus = result.status
            this.message = result.message
            this.replenishmentBalance = result.replenishmentBalance
            this.orders = mapOrders(result)
            this.contactNumber = result.phone
            this.address = result.address
            this.trafficCompensation = mapTrafficCompensation(result)
        }
        return status
    }

    override suspend fun requestTrafficCompensation(
        trafficCompensationPhones: List<String>?
    ): ApiResult<Unit> {
        val body = SyriTroRequestTrafficCompensationBody(phones = trafficCompensationPhones ?: emptyList())
        return api.requestTrafficCompensation(body)
    }
}
