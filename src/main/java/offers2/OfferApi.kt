/*
 * Retrofit interface whose single GET returns the offer list wrapped in ApiResult.
 */
package offers2

import my.beeline.hub.coredata.models.OfferData
import app.money.ApiResult
import retrofit2.http.GET

interface OfferApi {
	@GET("/api/v1/velveria/mnp/v2")
	suspend fun getMnpOffers(): ApiResult<List<OfferData>>
}
