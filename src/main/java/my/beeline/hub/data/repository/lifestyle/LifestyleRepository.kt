/*
 * Declares the contract for loading lifestyle categories as an ApiResult.
 */
package my.beeline.hub.data.repository.lifestyle

import app.lifestyle.LifestyleCategories
import app.money.ApiResult

interface LifestyleRepository {

    suspend fun getCategories(): ApiResult<List<LifestyleCategories>>

}
