/*
 * Contract for the number-purchase data layer. It combines remote lookups, reservations and
 * regions with a locally stored number chosen for purchase. Results from the network stay wrapped
 * in ApiResult, while the local number is returned directly.
 */
package my.beeline.hub.feature.buynumber.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.NumberCategory
import my.beeline.selfservice.entity.ReserveNumber
import my.beeline.selfservice.entity.ReservedNumberItem
import okhttp3.ResponseBody

interface BuyNumberRepository {
    /**
     * Stores the chosen number locally. The category and price are optional.
     */
    suspend fun setNumberToBuy(number: String, categoryId: String?, price: String?)
    suspend fun searchGoldenNumbers(
        number: String,
        categories: Set<Long>
    ): ApiResult<List<GoldenNumbers>>
    suspend fun getNewGoldenNumbers(
        categories: Set<Long>
    ): ApiResult<List<GoldenNumbers>>
    suspend fun setNumberReserve(
        action: String,
        body: ReserveNumber
    ): ApiResult<ServerDrivenDesignDto>
    suspend fun getNewReservedNumbersByDeviceId(
        deviceId: String
    ): ApiResult<List<ReservedNumberItem>>
    suspend fun getCategories(): ApiResult<List<NumberCategory>>
    /**
     * Returns the locally stored number to buy, or null if there is none.
     */
    suspend fun getNumberToBuy(): NumberToBuy?
    suspend fun getDeliveryRegions(): ApiResult<List<Dictionary>>
    suspend fun cancelNumberReserve(
        body: ReserveNumber
    ): ApiResult<ResponseBody>
}
