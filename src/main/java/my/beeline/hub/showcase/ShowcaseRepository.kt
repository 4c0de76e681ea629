/*
 * Defines the showcase data operations that callers depend on, hiding the network client and the
 * scope header behind account-only parameters. Section fetches take only the account, and the
 * scope comes from the implementation's own state. The sport calls mirror the network layer: one
 * lists activated events for an account, and two switch an alarm on or off with the same body
 * type.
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

/**
 * Failures are not caught here and reach the caller as exceptions.
 */
interface ShowcaseRepository {
    suspend fun getSpecialOffers(account: String): ShowcaseSpecialOffersResponse
    suspend fun getCreditInfo(account: String): ShowcaseCreditsResponse
    suspend fun getNewsData(account: String): ShowcaseNewsResponse
    suspend fun getCategories(account: String): ShowcaseCategoriesResponse
    suspend fun getTopActions(account: String): ShowcaseTopActionsResponse
    suspend fun getGames(account: String): ShowcaseGamesResponse
    suspend fun getShopDevices(account: String): ShowcaseShopResponse
    suspend fun getRewards(account: String): ShowcaseRewardsResponse
    suspend fun getServices(account: String): ServicesResponse
    suspend fun getSportRails(): TalroVoResponse
    /**
     * The implementation sends this account as the ctn query value.
     */
    suspend fun getSportActivatedMatches(account: String): List<TalroVoActivatedEventsResponse>
    /**
     * Alarm changes return ApiResult rather than a plain response body, unlike the fetches above.
     */
    suspend fun setSportActivateAlarm(body: TalroVoAlarmBody): ApiResult<Unit>
    suspend fun setSportDeactivateAlarm(body: TalroVoAlarmBody): ApiResult<Unit>
}
