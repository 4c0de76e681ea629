/*
 * Forwards each repository call straight to ShowcaseApi, adding only the current scope to the nine
 * per-account section fetches. It holds no cache, does no mapping and catches nothing, so results
 * and exceptions pass through unchanged.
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

class ShowcaseRepositoryImpl(
    private val showcaseApi: ShowcaseApi
) : ShowcaseRepository {

    /**
     * Public and mutable so that callers can set the scope before fetching. Each section call
     * reads it when the call is made, so a change affects the next request, not one already sent.
     * While it is null, requests go out without a Scope-Id header.
     */
    var scopeId: String? = null

    override suspend fun getSpecialOffers(account: String): ShowcaseSpecialOffersResponse =
        showcaseApi.getSpecialOffers(account, scopeId)

    override suspend fun getCreditInfo(account: String): ShowcaseCreditsResponse =
        showcaseApi.getCreditInfo(account, scopeId)

    override suspend fun getNewsData(account: String): ShowcaseNewsResponse =
        showcaseApi.getNewsData(account, scopeId)

    /**
     * The names differ between the two layers here and in getGames: getCategories calls
     * getShowCaseCategories.
     */
    override suspend fun getCategories(account: String): ShowcaseCategoriesResponse =
        showcaseApi.getShowCaseCategories(account, scopeId)

    override suspend fun getTopActions(account: String): ShowcaseTopActionsResponse =
        showcaseApi.getTopActions(account, scopeId)

    override suspend fun getGames(account: String): ShowcaseGamesResponse =
        showcaseApi.getShowCaseGames(account, scopeId)

    override suspend fun getShopDevices(account: String): ShowcaseShopResponse =
        showcaseApi.getShopDevices(account, scopeId)

    override suspend fun getRewards(account: String): ShowcaseRewardsResponse =
        showcaseApi.getRewards(account, scopeId)

    override suspend fun getServices(account: String): ServicesResponse =
        showcaseApi.getServices(account, scopeId)

    /**
     * None of the sport calls below read scopeId.
     */
    override suspend fun getSportRails(): TalroVoResponse =
        showcaseApi.getSportRails()

    /**
     * The account is passed through as the ctn query parameter.
     */
    override suspend fun getSportActivatedMatches(account: String): List<TalroVoActivatedEventsResponse> =
        showcaseApi.getSportActivatedMatches(account)

    override suspend fun setSportActivateAlarm(body: TalroVoAlarmBody): ApiResult<Unit> =
        showcaseApi.setSportActivateAlarm(body)


    /**
     * Takes the same body type as activation; the API sends it with DELETE instead of POST.
     */
    override suspend fun setSportDeactivateAlarm(body: TalroVoAlarmBody): ApiResult<Unit> =
        showcaseApi.setSportDeactivateAlarm(body)
}
