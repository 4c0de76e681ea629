/*
 * Fetches B2BZenlaLin FAQ items by passing the call straight to TelcoApiService, with no caching
 * or mapping, so the ApiResult comes back unchanged.
 */
package my.beeline.hub.data.repository.b2b.zenlaLin

import my.beeline.hub.data.models.b2b.zenlaLin.B2BZenlaLinFaqItemDto
import app.money.ApiResult
import app.network4.TelcoApiService

class B2BZenlaLinRepositoryImpl(
    private val api: TelcoApiService,
) : B2BZenlaLinRepository {

    override suspend fun getB2BZenlaLinFaqItems(): ApiResult<List<B2BZenlaLinFaqItemDto>> {
        return api.getB2BZenlaLinFaqItems()
    }
}
