/*
 * Declares a suspending load of B2BZenlaLin FAQ items, returned as an ApiResult.
 */
package my.beeline.hub.data.repository.b2b.zenlaLin

import my.beeline.hub.data.models.b2b.zenlaLin.B2BZenlaLinFaqItemDto
import app.money.ApiResult

interface B2BZenlaLinRepository {

    suspend fun getB2BZenlaLinFaqItems(): ApiResult<List<B2BZenlaLinFaqItemDto>>
}
