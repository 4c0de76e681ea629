/*
 * Chooses on each call between the account-scoped client and the public client, based on the
 * sub-account string held by AccountHolder. When that string is empty, most reads go to the public
 * client keyed by the device id captured at construction, and a few reads return a 401 Failure at
 * once with no network call. When it is non-empty, the account-scoped client is called with the
 * sub-account. Writes and several reads send the sub-account, even an empty one, straight to the
 * account-scoped client. The sub-account is read fresh on every call, while the device id is fixed
 * at construction.
 */
package app.datasource;

import my.beeline.hub.coredata.accountprefs.AccountHolder;

import app.device3.TokenProvider;

import app.money.Failure;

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

public final class RoutingDataSource implements AccountDataSource {
    /**
     * Read on every call rather than cached, so routing follows whatever sub-account is current.
     * getSubAccount() must not return null, because length() is called on it.
     */
    public final AccountHolder accountPrefs;
    /**
     * Holds the device id from TokenProvider, not an account number. It keys every public-client
     * request.
     */
    public final String accountId;
    /**
     * Only its getPublic* methods are used, and each is passed the device id.
     */
    public final ShowcasePublicApi localSource;
    public final ShowcaseApi remoteSource;

    /**
     * The TokenProvider is read once here and not stored, so a later change of device id is not
     * seen by this instance.
     */
    public RoutingDataSource(ShowcaseApi remoteSource, ShowcasePublicApi localSource, AccountHolder accountPrefs, TokenProvider tokenProvider) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.accountPrefs = accountPrefs;
        this.accountId = tokenProvider.getDeviceId();
    }

    @Override
    public Object getActivatedMatches(Continuation<? super ApiResult<List<TalroVoActivatedEventsResponse>>> sportRailsContinuation) {
        // Returning the Failure directly counts as the completed result under the suspend
        // convention. The caller therefore receives failure code 401 without suspending.
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return new Failure<>(401, "Account is empty, cannot fetch activated matches");
        }
        // getSubAccount() is called again here instead of reusing the value from the check, so the
        // value sent is whatever it returns at this moment.
        return remoteSource.getTalroVoNotifications(this.accountPrefs.getSubAccount(), sportRailsContinuation);
    }

    @Override
    public Object updateTalroVoAlarm(TalroVoAlarmBody talroVoAlarmBody, Continuation<? super ApiResult<Unit>> talroVoToggleAlarmCoroutine) {
        // Maps the update onto the delete endpoint; the create path is createTalroVoAlarm below.
        return remoteSource.deleteTalroVoAlarm(talroVoAlarmBody, talroVoToggleAlarmCoroutine);
    }

    @Override
    public Object getAccountBalance(Continuation<? super ApiResult<ShowcaseShopResponse>> shopDevicesContinuation) {
        // An empty sub-account (length 0) sends the device id to getPublicShopDevices. Any
        // non-empty value, even one character long, goes to getShopDevices.
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicShopDevices(this.accountId, shopDevicesContinuation);
        }
        return remoteSource.getShopDevices(this.accountPrefs.getSubAccount(), shopDevicesContinuation);
    }

    @Override
    public Object searchAddresses(String str, Continuation<? super ApiResult<ServiceAgreementResponse>> serviceAgreementContinuation) {
        // Never consults the account state; only the caller's string is forwarded to
        // getServiceAgreement.
        return remoteSource.getServiceAgreement(str, serviceAgreementContinuation);
    }

    @Override
    public Object getDevices(Continuation<? super ApiResult<ShowcaseCategoriesResponse>> getShowcaseCategoriesContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicCategories(this.accountId, getShowcaseCategoriesContinuation);
        }
        return remoteSource.getCategories(this.accountPrefs.getSubAccount(), getShowcaseCategoriesContinuation);
    }

    @Override
    public Object getNotifications(Continuation<? super ApiResult<ShowcaseSpecialOffersResponse>> offersLoadContinuation) {
        // No empty check here, so with no sub-account the empty string is still sent to the
        // account-scoped client.
        return remoteSource.getSpecialOffers(this.accountPrefs.getSubAccount(), offersLoadContinuation);
    }

    @Override
    public Object getPromotions(Continuation<? super ApiResult<ShowcaseCreditsResponse>> creditFetchState) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicCreditWidget(this.accountId, creditFetchState);
        }
        return remoteSource.getCreditWidget(this.accountPrefs.getSubAccount(), creditFetchState);
    }

    @Override
    public Object getTariffs(Continuation<? super ApiResult<CatalogServicesResponse>> catalogContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicCatalogServices(this.accountId, catalogContinuation);
        }
        return remoteSource.getCatalogServices(this.accountPrefs.getSubAccount(), catalogContinuation);
    }

    @Override
    public Object getSportsEvents(Continuation<? super ApiResult<ShowcaseTopActionsResponse>> sportsEventsRequest) {
        // Unlike getFavoriteTopActions, this method does not reject an empty sub-account; it
        // forwards the value as it is.
        return remoteSource.getAllTopActions(this.accountPrefs.getSubAccount(), sportsEventsRequest);
    }

    @Override
    public Object getFavoriteTopActions(Continuation<? super ApiResult<ShowcaseTopActionsResponse>> favoriteTopActionsRequest) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return new Failure<>(401, "Account is empty, cannot fetch favorite top actions");
        }
        return remoteSource.getTopActionsEditable(this.accountPrefs.getSubAccount(), favoriteTopActionsRequest);
    }

    @Override
    public Object getMatchDetails(String str, Continuation<? super ApiResult<Unit>> serviceAgreementPostContinuation) {
        // postServiceAgreement receives the sub-account first and the caller's string second.
        return remoteSource.postServiceAgreement(this.accountPrefs.getSubAccount(), str, serviceAgreementPostContinuation);
    }

    @Override
    public Object getSettings(Continuation<? super ApiResult<ShowcaseGamesResponse>> gamesContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicGames(this.accountId, gamesContinuation);
        }
        return remoteSource.getGames(this.accountPrefs.getSubAccount(), gamesContinuation);
    }

    @Override
    public Object getMatchesForAccount(Continuation<? super ApiResult<TalroVoResponse>> sportRailsContinuation) {
        // An empty sub-account goes to the public client with the device id. Otherwise getTalroVo
        // receives only the continuation, with neither the sub-account nor the device id.
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicTalroVo(this.accountId, sportRailsContinuation);
        }
        return remoteSource.getTalroVo(sportRailsContinuation);
    }

    @Override
    public Object getRewards(Continuation<? super ApiResult<ShowcaseRewardsResponse>> rewardsContinuation) {
        // Rewards have no public fallback, so an empty sub-account ends in a 401 Failure and no
        // request is made.
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return new Failure<>(401, "Account is empty, cannot fetch rewards");
        }
        return remoteSource.getRewards(this.accountPrefs.getSubAccount(), rewardsContinuation);
    }

    @Override
    public Object getOffers(String str, Continuation<? super ApiResult<ServiceAgreementStatusResponse>> serviceOffersContinuation) {
        // Sends the sub-account first and the caller's string second to getServiceAgreementStatus,
        // even when the sub-account is empty.
        return remoteSource.getServiceAgreementStatus(this.accountPrefs.getSubAccount(), str, serviceOffersContinuation);
    }

    @Override
    public Object getBanners(Continuation<? super ApiResult<ShowcaseNewsResponse>> fetchNewsContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicNews(this.accountId, fetchNewsContinuation);
        }
        return remoteSource.getNews(this.accountPrefs.getSubAccount(), fetchNewsContinuation);
    }

    @Override
    public Object getOfferDetails(Continuation<? super ApiResult<ServicesResponse>> offerDetailsContinuation) {
        if (this.accountPrefs.getSubAccount().length() == 0) {
            return localSource.getPublicServices(this.accountId, offerDetailsContinuation);
        }
        return remoteSource.getServices(this.accountPrefs.getSubAccount(), offerDetailsContinuation);
    }

    @Override
    public Object updateFavorites(ArrayList arrayList, Continuation<? super ApiResult<Unit>> savePressedCoroutine) {
        // Posts the list with the current sub-account and no empty check. This method does not
        // copy the list before passing it on.
        return remoteSource.postTopActions(this.accountPrefs.getSubAccount(), arrayList, savePressedCoroutine);
    }

    @Override
    public Object createTalroVoAlarm(TalroVoAlarmBody talroVoAlarmBody, Continuation<? super ApiResult<Unit>> talroVoToggleAlarmCoroutine) {
        // Takes the same body type as updateTalroVoAlarm but sends it through postTalroVoAlarm.
        // Neither method looks at the account state.
        return remoteSource.postTalroVoAlarm(talroVoAlarmBody, talroVoToggleAlarmCoroutine);
    }
}
