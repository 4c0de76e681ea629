package app.datasource;

import app.talrovo.TalroVoToggleAlarmCoroutine;

import app.account.AccountInfo2;

import app.device3.TokenProvider;

import app.money.Failure;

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
 * Routes each call by the stored sub-account: an empty sub-account means no signed-in contract, so
 * calls either go to the public API keyed by accountId or fail with 401.
 */
public final class RoutingDataSource implements AccountDataSource {
    public final AccountInfo2 accountPrefs;
    public final String accountId;
    public final ShowcasePublicApi localSource;
    public final ShowcaseApi remoteSource;

    public RoutingDataSource(ShowcaseApi remoteSource, ShowcasePublicApi localSource, AccountInfo2 accountPrefs, TokenProvider tokenProvider) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.accountPrefs = accountPrefs;
        // The account id is read once here, so a later token change is not seen by this instance.
        this.accountId = tokenProvider.getAccountId();
    }

    @Override
    public Object getActivatedMatches(SportRailsContinuation sportRailsContinuation) {
        // Activated matches have no public variant, so an empty sub-account yields a 401 Failure
        // instead of a request.
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return new Failure<>(401, "Account is empty, cannot fetch activated matches");
        }
        return remoteSource.getTalroVoNotifications(this.accountPrefs.getSubAccount(), sportRailsContinuation);
    }

    @Override
    public Object updateTalroVoAlarm(TalroVoAlarmBody talroVoAlarmBody, TalroVoToggleAlarmCoroutine talroVoToggleAlarmCoroutine) {
        // Maps the update onto the delete endpoint; the create path is createTalroVoAlarm below.
        return remoteSource.deleteTalroVoAlarm(talroVoAlarmBody, talroVoToggleAlarmCoroutine);
    }

    @Override
    public Object getAccountBalance(ShopDevicesContinuation shopDevicesContinuation) {
        // With no sub-account the public endpoint is used, keyed by the token's account id rather
        // than the contract.
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicShopDevices(this.accountId, shopDevicesContinuation);
        }
        return remoteSource.getShopDevices(this.accountPrefs.getSubAccount(), shopDevicesContinuation);
    }

    @Override
    public Object searchAddresses(String str, ServiceAgreementContinuation serviceAgreementContinuation) {
        return remoteSource.getServiceAgreement(str, serviceAgreementContinuation);
    }

    @Override
    public Object getDevices(GetShowcaseCategoriesContinuation getShowcaseCategoriesContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicCategories(this.accountId, getShowcaseCategoriesContinuation);
        }
        return remoteSource.getCategories(this.accountPrefs.getSubAccount(), getShowcaseCategoriesContinuation);
    }

    @Override
    public Object getNotifications(OffersLoadContinuation offersLoadContinuation) {
        // No empty check here: the sub-account is passed even when it is empty, leaving the
        // outcome to the remote API.
        return remoteSource.getSpecialOffers(this.accountPrefs.getSubAccount(), offersLoadContinuation);
    }

    @Override
    public Object getPromotions(CreditFetchState creditFetchState) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicCreditWidget(this.accountId, creditFetchState);
        }
        return remoteSource.getCreditWidget(this.accountPrefs.getSubAccount(), creditFetchState);
    }

    @Override
    public Object getTariffs(CatalogContinuation catalogContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicCatalogServices(this.accountId, catalogContinuation);
        }
        return remoteSource.getCatalogServices(this.accountPrefs.getSubAccount(), catalogContinuation);
    }

    @Override
    public Object getSportsEvents(SportsEventsRequest sportsEventsRequest) {
        // Sent with the sub-account even when empty, unlike getFavoriteTopActions, which refuses
        // an empty one.
        return remoteSource.getAllTopActions(this.accountPrefs.getSubAccount(), sportsEventsRequest);
    }

    @Override
    public Object getFavoriteTopActions(FavoriteTopActionsRequest favoriteTopActionsRequest) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            // The editable list needs a contract, so the empty case returns 401 without calling
            // out.
            return new Failure<>(401, "Account is empty, cannot fetch favorite top actions");
        }
        return remoteSource.getTopActionsEditable(this.accountPrefs.getSubAccount(), favoriteTopActionsRequest);
    }

    @Override
    public Object getMatchDetails(String str, ServiceAgreementPostContinuation serviceAgreementPostContinuation) {
        // Posts the agreement for the current sub-account plus the given string; there is no
        // public fallback.
        return remoteSource.postServiceAgreement(this.accountPrefs.getSubAccount(), str, serviceAgreementPostContinuation);
    }

    @Override
    public Object getSettings(GamesContinuation gamesContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicGames(this.accountId, gamesContinuation);
        }
        return remoteSource.getGames(this.accountPrefs.getSubAccount(), gamesContinuation);
    }

    @Override
    public Object getMatchesForAccount(SportRailsContinuation sportRailsContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicTalroVo(this.accountId, sportRailsContinuation);
        }
        // The authenticated sport rail call takes no sub-account, so only the public branch needs
        // an identifier.
        return remoteSource.getTalroVo(sportRailsContinuation);
    }

    @Override
    public Object getRewards(RewardsContinuation rewardsContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            // Rewards have no public source; an empty sub-account gives a 401 Failure.
            return new Failure<>(401, "Account is empty, cannot fetch rewards");
        }
        return remoteSource.getRewards(this.accountPrefs.getSubAccount(), rewardsContinuation);
    }

    @Override
    public Object getOffers(String str, ServiceOffersContinuation serviceOffersContinuation) {
        return remoteSource.getServiceAgreementStatus(this.accountPrefs.getSubAccount(), str, serviceOffersContinuation);
    }

    @Override
    public Object getBanners(FetchNewsContinuation fetchNewsContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicNews(this.accountId, fetchNewsContinuation);
        }
        return remoteSource.getNews(this.accountPrefs.getSubAccount(), fetchNewsContinuation);
    }

    @Override
    public Object getOfferDetails(OfferDetailsContinuation offerDetailsContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicServices(this.accountId, offerDetailsContinuation);
        }
        return remoteSource.getServices(this.accountPrefs.getSubAccount(), offerDetailsContinuation);
    }

    @Override
    public Object updateFavorites(ArrayList arrayList, SavePressedCoroutine savePressedCoroutine) {
        // Saves the favorites for the current sub-account, whether or not it is empty.
        return remoteSource.postTopActions(this.accountPrefs.getSubAccount(), arrayList, savePressedCoroutine);
    }

    @Override
    public Object createTalroVoAlarm(TalroVoAlarmBody talroVoAlarmBody, TalroVoToggleAlarmCoroutine talroVoToggleAlarmCoroutine) {
        return remoteSource.postTalroVoAlarm(talroVoAlarmBody, talroVoToggleAlarmCoroutine);
    }
}
