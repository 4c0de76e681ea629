/*
 * Retrofit declarations for the showcase sections that are requested by deviceId rather than by
 * account. All paths are under mb-backend/api/v1/p/showcase, and each method returns its model
 * inside ApiResult. The response types are the same ones ShowcaseApi uses, so one mapping can
 * serve both sources. There are no counterparts here for special offers, rewards, top actions,
 * agreements or alarms.
 */
package app.datasource

import app.money.ApiResult
import my.beeline.hub.showcase.models.categories.ShowcaseCategoriesResponse
import my.beeline.hub.showcase.models.credit.ShowcaseCreditsResponse
import my.beeline.hub.showcase.models.games.ShowcaseGamesResponse
import my.beeline.hub.showcase.models.news.ShowcaseNewsResponse
import my.beeline.hub.showcase.models.services.CatalogServicesResponse
import my.beeline.hub.showcase.models.services.ServicesResponse
import my.beeline.hub.showcase.models.shop.ShowcaseShopResponse
import my.beeline.hub.showcase.models.sportRails.TalroVoResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Paths are relative and resolve against the base URL of the Retrofit instance this interface is
 * created with.
 */
interface ShowcasePublicApi {

    /**
     * Each method passes deviceId as a URL-encoded query parameter and takes no other input.
     */
    @GET("mb-backend/api/v1/p/showcase/categories")
    suspend fun getPublicCategories(
        @Query("deviceId") deviceId: String
    ): ApiResult<ShowcaseCategoriesResponse>

    @GET("mb-backend/api/v1/p/showcase/services")
    suspend fun getPublicServices(
        @Query("deviceId") deviceId: String
    ): ApiResult<ServicesResponse>

    /**
     * Unlike ShowcaseApi.getTalroVo, this call sends the deviceId.
     */
    @GET("mb-backend/api/v1/p/showcase/sport_translations")
    suspend fun getPublicTalroVo(
        @Query("deviceId") deviceId: String
    ): ApiResult<TalroVoResponse>

    @GET("mb-backend/api/v1/p/showcase/games")
    suspend fun getPublicGames(
        @Query("deviceId") deviceId: String
    ): ApiResult<ShowcaseGamesResponse>

    /**
     * This is the deviceId counterpart of ShowcaseApi.getCatalogServices and returns the same
     * CatalogServicesResponse.
     */
    @GET("mb-backend/api/v1/p/showcase/services/group-category")
    suspend fun getPublicCatalogServices(
        @Query("deviceId") deviceId: String
    ): ApiResult<CatalogServicesResponse>

    @GET("mb-backend/api/v1/p/showcase/shop-devices")
    suspend fun getPublicShopDevices(
        @Query("deviceId") deviceId: String
    ): ApiResult<ShowcaseShopResponse>

    @GET("mb-backend/api/v1/p/showcase/credit-widget")
    suspend fun getPublicCreditWidget(
        @Query("deviceId") deviceId: String
    ): ApiResult<ShowcaseCreditsResponse>

    @GET("mb-backend/api/v1/p/showcase/news")
    suspend fun getPublicNews(
        @Query("deviceId") deviceId: String
    ): ApiResult<ShowcaseNewsResponse>
}
