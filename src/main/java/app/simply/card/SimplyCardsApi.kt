/*
 * Retrofit endpoints for cards: list embassy cards, and fetch one card's PAN or CVV by putting its
 * uid into the path, each result wrapped in ApiResult.
 */
package app.simply.card

import app.money.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path

interface SimplyCardsApi {

    @GET("/simply-api-cards/user/embassy/cards")
    suspend fun getEmbassyCards(): ApiResult<List<JalleVioResponse>>

    @GET("/simply-api-cards/user/cards/{cardUid}/pan")
    suspend fun getCardPan(@Path("cardUid") cardUid: String): ApiResult<PanResponse>

    @GET("/simply-api-cards/user/cards/{cardUid}/cvv")
    suspend fun getCardCvv(@Path("cardUid") cardUid: String): ApiResult<CardCvv>
}
