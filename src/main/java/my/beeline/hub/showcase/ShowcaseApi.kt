/*
 * Declares the Retrofit endpoints for showcase content and sport broadcast notifications, with
 * every path relative to the client's base URL. Nine GET calls each fetch one showcase section for
 * an account, which goes in the path, plus an optional Scope-Id header. The sport calls take no
 * account path or header. The notification calls share one path: GET lists activated events for a
 * ctn query value, POST activates an alarm and DELETE with a body deactivates it.
 */
package my.beeline.hub.showcase

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.showcase.models.categories.ShowcaseCategoriesResponse
import my.beeline.hub.showcase.models.credit.ShowcaseCreditsResponse
import my.beeline.hub.showcase.models.games.ShowcaseGamesResponse
import my.beeline.hub.showcase.models.news.ShowcaseNewsResponse
import my.beeline.hub.showcase.models.rewards.ShowcaseRewardsResponse
import my.beeline.hub.showcase.models.services.ServicesResponse
import my.beeline.hub.showcase.models.shop.ShowcaseShopResponse
import my.beeline.hub.showcase.models.special_offers.ShowcaseSpecialOffersResponse
import my.beeline.hub.showcase.models.sportRails.TalroVoActivatedEventsResponse
import my.beeline.hub.showcase.models.sportRails.TalroVoAlarmBody
import my.beeline.hub.showcase.models.sportRails.TalroVoResponse
import my.beeline.hub.showcase.models.top_actions.ShowcaseTopActionsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShowcaseApi {

    /**
     * Retrofit leaves out the Scope-Id header when scopeId is null, so a null scope sends the
     * request without it. A non-2xx response makes these suspend calls throw rather than return a
     * body.
     */
    @GET("api/v1/showcase/{account}/special-offers")
    suspend fun getSpecialOffers(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ShowcaseSpecialOffersResponse

    /**
     * Unlike the other section calls, this path starts with mb-backend/, so it resolves under a
     * different prefix of the same base URL.
     */
    @GET("mb-backend/api/v1/showcase/{account}/credits")
    suspend fun getCreditInfo(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ShowcaseCreditsResponse

    @GET("api/v1/showcase/{account}/news")
    suspend fun getNewsData(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ShowcaseNewsResponse

    @GET("api/v1/showcase/{account}/categories")
    suspend fun getShowCaseCategories(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ShowcaseCategoriesResponse

    @GET("api/v1/showcase/{account}/top-actions")
    suspend fun getTopActions(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ShowcaseTopActionsResponse

    @GET("api/v1/showcase/{account}/games")
    suspend fun getShowCaseGames(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ShowcaseGamesResponse

    @GET("api/v1/showcase/{account}/shop-devices")
    suspend fun getShopDevices(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ShowcaseShopResponse

    @GET("api/v1/showcase/{account}/rewards")
    suspend fun getRewards(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ShowcaseRewardsResponse

    @GET("api/v1/showcase/{account}/services")
    suspend fun getServices(
        @Path("account") account: String,
        @Header("Scope-Id") scopeId: String?
    ): ServicesResponse

    @GET("api/v1/showcase/sport_translations")
    suspend fun getSportRails(): TalroVoResponse

    /**
     * The ctn value goes into the query string; for example, ctn "123" requests
     * sport_translations/notification?ctn=123.
     */
    @GET("api/v1/showcase/sport_translations/notification")
    suspend fun getSportActivatedMatches(
        @Query("ctn") ctn: String
    ): List<TalroVoActivatedEventsResponse>

    @POST("api/v1/showcase/sport_translations/notification")
    suspend fun setSportActivateAlarm(
        @Body body: TalroVoAlarmBody
    ): ApiResult<Unit>

    @HTTP(method = "DELETE", path = "api/v1/showcase/sport_translations/notification", hasBody = true)
    suspend fun setSportDeactivateAlarm(
        @Body body: TalroVoAlarmBody
    ): ApiResult<Unit>

}
