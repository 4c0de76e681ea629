/*
 * Declares the asynchronous account and showcase operations that RoutingDataSource implements, in
 * the compiled form of Kotlin suspend functions. Each method takes a Continuation as its last
 * argument and returns Object, which is either the finished ApiResult or the coroutine suspension
 * marker. Reads yield typed showcase responses, while updateFavorites, getMatchDetails and the two
 * alarm methods yield ApiResult<Unit>. Callers must drive these from a coroutine and must handle
 * suspension rather than casting the raw return straight to ApiResult.
 */
package app.datasource;

import java.util.ArrayList;
import app.money.ApiResult;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import my.beeline.hub.showcase.models.services.CatalogServicesResponse;
import my.beeline.hub.showcase.models.services.ServiceAgreementResponse;
import my.beeline.hub.showcase.models.services.ServiceAgreementStatusResponse;
import my.beeline.hub.showcase.models.services.ServicesResponse;
import my.beeline.hub.showcase.models.categories.ShowcaseCategoriesResponse;
import my.beeline.hub.showcase.models.credit.ShowcaseCreditsResponse;
import my.beeline.hub.showcase.models.games.ShowcaseGamesResponse;
import my.beeline.hub.showcase.models.news.ShowcaseNewsResponse;
import my.beeline.hub.showcase.models.rewards.ShowcaseRewardsResponse;
import my.beeline.hub.showcase.models.shop.ShowcaseShopResponse;
import my.beeline.hub.showcase.models.specialOffers.ShowcaseSpecialOffersResponse;
import my.beeline.hub.showcase.models.topActions.ShowcaseTopActionsResponse;
import my.beeline.hub.showcase.models.sportRails.TalroVoActivatedEventsResponse;
import my.beeline.hub.showcase.models.sportRails.TalroVoResponse;

import my.beeline.hub.showcase.models.sportRails.TalroVoAlarmBody;

public interface AccountDataSource {
    /**
     * Yields a list rather than a single response. The routing implementation returns a 401
     * Failure, with no request made, when no sub-account is stored.
     */
    Object getActivatedMatches(Continuation<? super ApiResult<List<TalroVoActivatedEventsResponse>>> continuation);

    /**
     * Despite the name, the routing implementation sends this body to the delete endpoint, while
     * createTalroVoAlarm posts it.
     */
    Object updateTalroVoAlarm(TalroVoAlarmBody talroVoAlarmBody, Continuation<? super ApiResult<Unit>> talroVoToggleAlarmCoroutine);

    Object getAccountBalance(Continuation<? super ApiResult<ShowcaseShopResponse>> continuation);

    Object searchAddresses(String str, Continuation<? super ApiResult<ServiceAgreementResponse>> serviceAgreementContinuation);

    /**
     * Yields a ShowcaseCategoriesResponse. The routing implementation picks the public or the
     * account endpoint by whether a sub-account is stored.
     */
    Object getDevices(Continuation<? super ApiResult<ShowcaseCategoriesResponse>> getShowcaseCategoriesContinuation);

    Object getNotifications(Continuation<? super ApiResult<ShowcaseSpecialOffersResponse>> offersLoadContinuation);

    Object getPromotions(Continuation<? super ApiResult<ShowcaseCreditsResponse>> creditFetchState);

    Object getTariffs(Continuation<? super ApiResult<CatalogServicesResponse>> catalogContinuation);

    Object getSportsEvents(Continuation<? super ApiResult<ShowcaseTopActionsResponse>> sportsEventsRequest);

    Object getFavoriteTopActions(Continuation<? super ApiResult<ShowcaseTopActionsResponse>> favoriteTopActionsRequest);

    /**
     * The routing implementation posts the given string together with the stored sub-account, so
     * only success or failure comes back, with no payload.
     */
    Object getMatchDetails(String str, Continuation<? super ApiResult<Unit>> serviceAgreementPostContinuation);

    Object getSettings(Continuation<? super ApiResult<ShowcaseGamesResponse>> gamesContinuation);

    Object getMatchesForAccount(Continuation<? super ApiResult<TalroVoResponse>> sportRailsContinuation);

    Object getRewards(Continuation<? super ApiResult<ShowcaseRewardsResponse>> rewardsContinuation);

    Object getOffers(String str, Continuation<? super ApiResult<ServiceAgreementStatusResponse>> serviceOffersContinuation);

    Object getBanners(Continuation<? super ApiResult<ShowcaseNewsResponse>> fetchNewsContinuation);

    Object getOfferDetails(Continuation<? super ApiResult<ServicesResponse>> offerDetailsContinuation);

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time. The routing
     * implementation posts the list as the account's top actions.
     */
    Object updateFavorites(ArrayList arrayList, Continuation<? super ApiResult<Unit>> savePressedCoroutine);

    Object createTalroVoAlarm(TalroVoAlarmBody talroVoAlarmBody, Continuation<? super ApiResult<Unit>> talroVoToggleAlarmCoroutine);
}
