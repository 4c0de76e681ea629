/*
 * Retrofit declarations for the per-account showcase screen, covering categories, services,
 * offers, games, shop, credit, news, rewards, top actions, sport translation alarms and
 * partner-consent agreements. Every method is a suspend call that returns its response model
 * inside ApiResult. Most reads take the account as a path segment under api/v1/showcase, while the
 * agreement calls sit under mb-backend and add an id query. Top actions are read in two variants
 * and saved by posting a list. A sport alarm is created by POST and removed by DELETE with the
 * same body.
 */
package app.datasource

import app.money.ApiResult
import my.beeline.hub.showcase.models.categories.ShowcaseCategoriesResponse
import my.beeline.hub.showcase.models.credit.ShowcaseCreditsResponse
import my.beeline.hub.showcase.models.games.ShowcaseGamesResponse
import my.beeline.hub.showcase.models.news.ShowcaseNewsResponse
import my.beeline.hub.showcase.models.rewards.ShowcaseRewardsResponse
import my.beeline.hub.showcase.models.services.CatalogServicesResponse
import my.beeline.hub.showcase.models.services.ServiceAgreementResponse
import my.beeline.hub.showcase.models.services.ServiceAgreementStatusResponse
import my.beeline.hub.showcase.models.services.ServicesResponse
import my.beeline.hub.showcase.models.shop.ShowcaseShopResponse
import my.beeline.hub.showcase.models.specialOffers.ShowcaseSpecialOffersResponse
import my.beeline.hub.showcase.models.sportRails.TalroVoActivatedEventsResponse
import my.beeline.hub.showcase.models.sportRails.TalroVoAlarmBody
import my.beeline.hub.showcase.models.sportRails.TalroVoResponse
import my.beeline.hub.showcase.models.topActions.ShowcaseTopActionsResponse
import my.beeline.hub.showcase.models.topActions.TopActionSaveBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL including its path
 * segments.
 */
interface ShowcaseApi {

    /**
     * The account value is URL-encoded into the path by default, so a value containing a slash
     * stays one segment.
     */
    @GET("api/v1/showcase/{account}/categories")
    suspend fun getCategories(
        @Path("account") account: String
    ): ApiResult<ShowcaseCategoriesResponse>

    @GET("api/v1/showcase/{account}/services")
    suspend fun getServices(
        @Path("account") account: String
    ): ApiResult<ServicesResponse>

    @GET("api/v1/showcase/{account}/special-offers")
    suspend fun getSpecialOffers(
        @Path("account") account: String
    ): ApiResult<ShowcaseSpecialOffersResponse>

    @GET("api/v1/showcase/{account}/games")
    suspend fun getGames(
        @Path("account") account: String
    ): ApiResult<ShowcaseGamesResponse>

    /**
     * This is a different resource from getServices, a group-category child of the services path,
     * and it returns CatalogServicesResponse rather than ServicesResponse.
     */
    @GET("api/v1/showcase/{account}/services/group-category")
    suspend fun getCatalogServices(
        @Path("account") account: String
    ): ApiResult<CatalogServicesResponse>

    @GET("api/v1/showcase/{account}/shop-devices")
    suspend fun getShopDevices(
        @Path("account") account: String
    ): ApiResult<ShowcaseShopResponse>

    @GET("api/v1/showcase/{account}/credit-widget")
    suspend fun getCreditWidget(
        @Path("account") account: String
    ): ApiResult<ShowcaseCreditsResponse>

    @GET("api/v1/showcase/{account}/news")
    suspend fun getNews(
        @Path("account") account: String
    ): ApiResult<ShowcaseNewsResponse>

    /**
     * Here the subscriber is identified by the ctn query instead of an account path segment, and
     * the result is a list of activated events.
     */
    @GET("api/v1/showcase/sport_translations/notification")
    suspend fun getTalroVoNotifications(
        @Query("ctn") ctn: String,
    ): ApiResult<List<TalroVoActivatedEventsResponse>>

    /**
     * This call takes no account or query parameter; ShowcasePublicApi has a deviceId variant
     * returning the same TalroVoResponse.
     */
    @GET("api/v1/showcase/sport_translations")
    suspend fun getTalroVo(): ApiResult<TalroVoResponse>

    /**
     * This returns the same ShowcaseTopActionsResponse type as getAllTopActions, so callers pick
     * the variant only by which method they call.
     */
    @GET("api/v1/showcase/{account}/top-actions-editable")
    suspend fun getTopActionsEditable(
        @Path("account") account: String
    ): ApiResult<ShowcaseTopActionsResponse>

    /**
     * Subscribes to a sport event alarm; deleteTalroVoAlarm sends the same body to remove it.
     */
    @POST("api/v1/showcase/sport_translations/notification")
    suspend fun postTalroVoAlarm(
        @Body body: TalroVoAlarmBody,
    ): ApiResult<Unit>
    /**
     * This is the only agreement call without an account; it fetches the agreement by its id
     * alone.
     */
    @GET("mb-backend/api/v1/partner-consent/agreement")
    suspend fun getServiceAgreement(
        @Query(value = "id") id: String
    ): ApiResult<ServiceAgreementResponse>

    @HTTP(path = "api/v1/showcase/sport_translations/notification", method = "DELETE", hasBody = true)
    suspend fun deleteTalroVoAlarm(
        @Body body: TalroVoAlarmBody,
    ): ApiResult<Unit>

    /**
     * The whole list of top actions is sent in one request body for the account, and the reply
     * carries no model.
     */
    @POST("api/v1/showcase/{account}/top-actions")
    suspend fun postTopActions(
        @Path("account") account: String,
        @Body body: List<TopActionSaveBody>
    ): ApiResult<Unit>

    /**
     * This shares its path with postServiceAgreement: GET reads the account's status for agreement
     * id, and POST records it.
     */
    @GET("mb-backend/api/v1/partner-consent/agreement/{account}")
    suspend fun getServiceAgreementStatus(
        @Path("account") account: String,
        @Query(value = "id") id: String
    ): ApiResult<ServiceAgreementStatusResponse>

    @POST("mb-backend/api/v1/partner-consent/agreement/{account}")
    suspend fun postServiceAgreement(
        @Path("account") account: String,
        @Query(value = "id") id: String
    ): ApiResult<Unit>

    @GET("api/v1/showcase/{account}/rewards")
    suspend fun getRewards(
        @Path("account") account: String
    ): ApiResult<ShowcaseRewardsResponse>

    @GET("api/v1/showcase/{account}/top-actions-all")
    suspend fun getAllTopActions(
        @Path("account") account: String
    ): ApiResult<ShowcaseTopActionsResponse>
}
