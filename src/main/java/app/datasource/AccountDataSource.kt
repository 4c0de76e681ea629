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

/**
 * Account-scoped data calls. Each call hands back the result of the suspending API call, or a
 * ready Failure when the call cannot be made.
 */
interface AccountDataSource {
    suspend fun getActivatedMatches(): ApiResult<List<TalroVoActivatedEventsResponse>>

    /**
     * Despite the name, the routing implementation sends this body to the delete endpoint, while
     * createTalroVoAlarm posts it.
     */
    suspend fun updateTalroVoAlarm(talroVoAlarmBody: TalroVoAlarmBody): ApiResult<Unit>

    suspend fun getAccountBalance(): ApiResult<ShowcaseShopResponse>

    suspend fun searchAddresses(str: String): ApiResult<ServiceAgreementResponse>

    suspend fun getDevices(): ApiResult<ShowcaseCategoriesResponse>

    suspend fun getNotifications(): ApiResult<ShowcaseSpecialOffersResponse>

    suspend fun getPromotions(): ApiResult<ShowcaseCreditsResponse>

    suspend fun getTariffs(): ApiResult<CatalogServicesResponse>

    suspend fun getSportsEvents(): ApiResult<ShowcaseTopActionsResponse>

    suspend fun getFavoriteTopActions(): ApiResult<ShowcaseTopActionsResponse>

    suspend fun getMatchDetails(str: String): ApiResult<Unit>

    suspend fun getSettings(): ApiResult<ShowcaseGamesResponse>

    suspend fun getMatchesForAccount(): ApiResult<TalroVoResponse>

    suspend fun getRewards(): ApiResult<ShowcaseRewardsResponse>

    suspend fun getOffers(str: String): ApiResult<ServiceAgreementStatusResponse>

    suspend fun getBanners(): ApiResult<ShowcaseNewsResponse>

    suspend fun getOfferDetails(): ApiResult<ServicesResponse>

    /**
     * Implementations forward the list as is with the current sub-account.
     */
    suspend fun updateFavorites(arrayList: ArrayList<TopActionSaveBody>): ApiResult<Unit>

    suspend fun createTalroVoAlarm(talroVoAlarmBody: TalroVoAlarmBody): ApiResult<Unit>
}
