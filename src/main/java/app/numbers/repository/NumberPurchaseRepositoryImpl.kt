/*
 * Implements NumberRepository by forwarding most calls straight to NumberPurchaseApi. A chosen
 * number offer is stored locally through NumberDao with id 0, and it is read back by that same id.
 */
package app.numbers.repository

import my.beeline.selfservice.data.NumberDao
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.entity.LoginToBuyNumber
import my.beeline.selfservice.entity.ReserveNumber
import java.util.HashSet

class NumberPurchaseRepositoryImpl(
    private val api: NumberPurchaseApi,
    private val numberDao: NumberDao,
) : NumberRepository {
    /**
     * loadNumbers returns the delivery region dictionary and loadNumberDetails returns the number
     * categories.
     */
    override suspend fun loadNumbers() = api.getDeliveryRegions()
    override suspend fun loadNumberDetails() = api.getNumberCategories()
    /**
     * The HashSet of category ids becomes the body of the random-numbers request.
     */
    override suspend fun updateNumbers(numbersCategoryIds: HashSet<Long>) =
        api.getRandomNumbers(numbersCategoryIds)

    override suspend fun reserveNumber(body: ReserveNumber) =
        api.reserveNumber("SHORT_NUMBER_PURCHASE", body)

    override suspend fun loginToBuyNumber(body: LoginToBuyNumber) =
        api.loginToBuyNumberV2(body)

    override suspend fun requestNumberCode(number: String, offerId: String) {
        // The offer gets id 0, the id that loadNumberOffers reads with getByIdV2.
        val offer = NumberToBuy(0).apply {
            msisdn = number
            numberCategoryId = offerId
            price = try {
                "0".replace("[^\\d]".toRegex(), "").toInt()
            } catch (e: Exception) {
                0
            }
            hash = hash
        }
        numberDao.insertV2(offer)
    }

    override suspend fun loadNumberOffers() = numberDao.getByIdV2(0)
}
