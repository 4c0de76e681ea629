/*
 * Implements the repository by forwarding each network method unchanged to BuyNumberApi. It keeps
 * the chosen number through NumberDao. setNumberToBuy builds a NumberToBuy(0) and writes it with
 * insertV2. getNumberToBuy reads getByIdV2(0). The two therefore always work with the same 0
 * value.
 */
package my.beeline.hub.feature.buynumber.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.NumberDao
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.NumberCategory
import my.beeline.selfservice.entity.ReserveNumber
import my.beeline.selfservice.entity.ReservedNumberItem
import okhttp3.ResponseBody

class BuyNumberRepositoryImpl(
    private val api: BuyNumberApi,
    private val numberDao: NumberDao
) : BuyNumberRepository {

    override suspend fun setNumberToBuy(number: String, categoryId: String?, price: String?) {
        // Price trace examples: "1 500" becomes "1500", giving 1500. "abc" becomes "", then null
        // from toIntOrNull, so 0. "99999999999" overflows Int, so toIntOrNull yields null and the
        // price is 0. A null price stays null.
        val newNumberToBuy = NumberToBuy(0).apply {
            this.msisdn = number
            this.numberCategoryId = categoryId
            // non-digit characters are stripped; an unparsable price becomes 0
            this.price = price?.let { it.replace(Regex("[^\\d]"), "").toIntOrNull() ?: 0 }
            this.hash = this.hash
        }
        // Persisting happens only after every field is set inside apply.
        numberDao.insertV2(newNumberToBuy)
    }

    override suspend fun searchGoldenNumbers(
        number: String,
        categories: Set<Long>
    ): ApiResult<List<GoldenNumbers>> {
        // The number is sent as the "ctn" query parameter, and the categories as the body.
        return api.searchGoldenNumbersByCtn(number, categories)
    }

    override suspend fun getNewGoldenNumbers(
        categories: Set<Long>
    ): ApiResult<List<GoldenNumbers>> {
        return api.getNewGoldenNumbers(categories)
    }

    override suspend fun setNumberReserve(
        action: String,
        body: ReserveNumber
    ): ApiResult<ServerDrivenDesignDto> {
        return api.setNumberReserve(action, body)
    }

    override suspend fun getNewReservedNumbersByDeviceId(
        deviceId: String
    ): ApiResult<List<ReservedNumberItem>> {
        return api.getNewReservedNumbersByDeviceId(deviceId)
    }

    override suspend fun getCategories(): ApiResult<List<NumberCategory>> {
        return api.getAllNewNumberCategories()
    }

    override suspend fun getNumberToBuy(): NumberToBuy? {
        // The 0 matches the value used to build NumberToBuy in setNumberToBuy.
        return numberDao.getByIdV2(0)
    }

    override suspend fun getDeliveryRegions(): ApiResult<List<Dictionary>> {
        return api.getDeliveryRegions()
    }

    override suspend fun cancelNumberReserve(
        body: ReserveNumber
    ): ApiResult<ResponseBody> {
        // The response body is passed through unparsed.
        return api.cancelNumberReserve(body)
    }

}
