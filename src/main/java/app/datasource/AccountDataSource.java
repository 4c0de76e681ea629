package app.datasource;

import app.talrovo.TalroVoToggleAlarmCoroutine;

import java.util.ArrayList;

import my.beeline.hub.showcase.models.sportRails.TalroVoAlarmBody;

import beltelio.SportRailsContinuation;

import showcase.favorites.FavoriteTopActionsRequest;
import showcase.favorites.SportsEventsRequest;

import showcase.shop.ShopDevicesContinuation;

import data.agreement.ServiceAgreementContinuation;
import data.agreement.ServiceAgreementPostContinuation;

import app.showcase.categories.GetShowcaseCategoriesContinuation;

import offers.OffersLoadContinuation;

import app.credits.CreditFetchState;

import catalog.CatalogContinuation;

import app.games.GamesContinuation;

import rewards2.RewardsContinuation;

import app.services3.ServiceOffersContinuation;
import app.services3.OfferDetailsContinuation;

import ui.showcase.news.FetchNewsContinuation;

import elroVex.ui.settings.SavePressedCoroutine;

/**
 * Account-scoped data calls. Each method hands back an Object: either the result of a suspending
 * call driven by the given continuation, or a ready Failure when the call cannot be made.
 */
public interface AccountDataSource {
    Object getActivatedMatches(SportRailsContinuation continuation);

    /**
     * Despite the name, the routing implementation sends this body to the delete endpoint, while
     * createTalroVoAlarm posts it.
     */
    Object updateTalroVoAlarm(TalroVoAlarmBody talroVoAlarmBody, TalroVoToggleAlarmCoroutine talroVoToggleAlarmCoroutine);

    Object getAccountBalance(ShopDevicesContinuation continuation);

    Object searchAddresses(String str, ServiceAgreementContinuation serviceAgreementContinuation);

    Object getDevices(GetShowcaseCategoriesContinuation getShowcaseCategoriesContinuation);

    Object getNotifications(OffersLoadContinuation offersLoadContinuation);

    Object getPromotions(CreditFetchState creditFetchState);

    Object getTariffs(CatalogContinuation catalogContinuation);

    Object getSportsEvents(SportsEventsRequest sportsEventsRequest);

    Object getFavoriteTopActions(FavoriteTopActionsRequest favoriteTopActionsRequest);

    Object getMatchDetails(String str, ServiceAgreementPostContinuation serviceAgreementPostContinuation);

    Object getSettings(GamesContinuation gamesContinuation);

    Object getMatchesForAccount(SportRailsContinuation sportRailsContinuation);

    Object getRewards(RewardsContinuation rewardsContinuation);

    Object getOffers(String str, ServiceOffersContinuation serviceOffersContinuation);

    Object getBanners(FetchNewsContinuation fetchNewsContinuation);

    Object getOfferDetails(OfferDetailsContinuation offerDetailsContinuation);

    /**
     * The list is untyped; implementations forward it as is with the current sub-account.
     */
    Object updateFavorites(ArrayList arrayList, SavePressedCoroutine savePressedCoroutine);

    Object createTalroVoAlarm(TalroVoAlarmBody talroVoAlarmBody, TalroVoToggleAlarmCoroutine talroVoToggleAlarmCoroutine);
}
