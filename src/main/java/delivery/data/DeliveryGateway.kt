package delivery.data

import delivery2.DeliveryApi
import my.beeline.hub.core.common.ApiResult
import my.beeline.selfservice.entity.Dictionary

/**
 * The delivery step's source of the delivery regions (the Telco `telco/delivery/regions` list).
 */
class DeliveryGateway(private val api: DeliveryApi) {
    suspend fun getRegions(): ApiResult<List<Dictionary>> = api.getDeliveryRegions()
}
