/*
 * Supplies the app's deep-link handler list through ClientSource.getLinks. The constructor only
 * stores nineteen injected collaborators in public final fields, and getLinks reads every one of
 * them. Each getLinks call builds new handler objects. Routes tied to a fixed link prefix receive
 * that URL plus an AuthType (EXCLUDED, NON_AUTH, ANY_AUTH or AUTH), while the others receive
 * collaborators such as authSession or preferences. Nothing is cached or changed after
 * construction, so repeated calls give lists with the same kinds of entries in the same order,
 * each built from fresh handler instances.
 */
package app.di46;

import android.app.Application;

import network.AccountState;

import accordion.AddressCheckClient;

import app.deeplink2.AdjustDeeplinkHandler;
import app.deeplink2.AuthorizationRoute;
import app.deeplink2.ChangeAccountRoute;
import app.deeplink2.ChatRoute;
import app.deeplink2.ChatRoute2;
import app.deeplink2.CallsDashboardRoute;
import app.deeplink2.CardManagementRoute;
import app.deeplink2.ConnectionRoute;
import app.deeplink2.DataTransferRoute;
import app.deeplink2.DefaultRoute;
import app.deeplink2.DetailsDeeplinkHandler;
import app.deeplink2.DialogRoute;
import app.deeplink2.DialogRoute2;
import app.deeplink2.EspRoute;
import app.deeplink2.ExchangeRoute;
import app.deeplink2.FuturePricePlanRoute;
import app.deeplink2.GamesRoute;
import app.deeplink2.IdentifyRoute;
import app.deeplink2.IdentifyRoute2;
import app.deeplink2.LormeNoRoute;
import app.deeplink2.InternetDashboardRoute;
import app.deeplink2.LoginTokenRoute;
import app.deeplink2.MainScreenRoute;
import app.deeplink2.MfsCardRoute;
import app.deeplink2.MyPricePlanRoute;
import app.deeplink2.NotificationDetailRoute;
import app.deeplink2.NotificationsRoute;
import app.deeplink2.OffersConstructorDeeplinkHandler;
import app.deeplink2.OffersDeeplinkHandler;
import app.deeplink2.OfferRoute;
import app.deeplink2.OneTimeCallsRoute;
import app.deeplink2.OneTimeInternetRoute;
import app.deeplink2.OneTimeSmsRoute;
import app.deeplink2.OtherDashboardRoute;
import app.deeplink2.PaymentCategoryRoute;
import app.deeplink2.PaymentGroupRoute;
import app.deeplink2.PaymentRoute;
import app.deeplink2.PayDeeplinkHandler;
import app.deeplink2.PayEspRoute;
import app.deeplink2.PromoRoute;
import app.deeplink2.ProveCreditDeeplinkHandler;
import app.deeplink2.RootRoute;
import app.deeplink2.RoamingRoute;
import app.deeplink2.RulesRoute;
import app.deeplink2.ScanQrRoute;
import app.deeplink2.SebInviteDeeplinkHandler;
import app.deeplink2.ServiceWebRoute;
import app.deeplink2.ServicesRoute;
import app.deeplink2.SettingsRoute;
import app.deeplink2.ShowcaseNewsRoute;
import app.deeplink2.WelreNorRoute;
import app.deeplink2.SmsDashboardRoute;
import app.deeplink2.StatusRoute;
import app.deeplink2.SupportRoute;
import app.deeplink2.SuperpowersRoute;
import app.deeplink2.TextRoute;
import app.deeplink2.TopUpRoute;
import app.deeplink2.TransferRoute;
import app.deeplink2.TransfersRoute;
import app.deeplink2.TransportRoute;
import app.deeplink2.UriRoute;
import app.deeplink2.WebPageRoute;
import app.deeplink2.WebViewRoute;
import app.deeplink2.QrRoute;

import app.messenger.ChatUrlHandler;

import settings.provider.ComponentProvider;

import app.main.navigation.ContentDefaults;

import app.auth6.AuthType;
import app.auth6.ClientSource;
import app.auth6.DeeplinkHandler;

import app.forte.factory.ProviderFactory;

import java.util.List;

import apikey.ApiKeyProvider;

import logging.ServiceLogger;

import consumption.ModelProvider;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository;
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository;
import my.beeline.hub.data.repository.core.offer.OfferRepository;
import my.beeline.hub.payment.status.ErrorPaymentStatusHandler;
import my.beeline.hub.payment.status.SuccessPaymentStatusHandler;

import app.di30.NetworkProvider;

import app.tariff2.BeeSource;

import settings.SettingsConfig;

import navigation.CategoryScreenFactory;
import navigation.MessageScreenFactory;

import app.config3.OdpSettings;

import app.imei.SharedComponentProvider;

/**
 * Holds no mutable state: the fields are public but final, so no reference can be swapped after
 * construction.
 */
public final class AppLinksProvider implements ClientSource {
    /**
     * Read only by AdjustDeeplinkHandler in getLinks.
     */
    public final Application application;
    /**
     * Shared by the four dashboard routes and the invite, details, price-plan, exchange, offer,
     * pay and LormeNoRoute handlers.
     */
    public final Preferences preferences;
    /**
     * Passed only to ProveCreditDeeplinkHandler, together with authSession.
     */
    public final DashboardRepository dashboardRepository;
    /**
     * Shared by OffersConstructorDeeplinkHandler and OffersDeeplinkHandler.
     */
    public final OfferRepository offerRepository;
    /**
     * Passed only to PayDeeplinkHandler.
     */
    public final DorteDorRepository dorteDorRepository;
    /**
     * Also passed only to PayDeeplinkHandler, right after dorteDorRepository.
     */
    public final OdpSettings featureToggle;
    /**
     * The most widely used dependency in the list; most collaborator-built routes take it, often
     * as their only argument, for example QrRoute, TransportRoute and TopUpRoute.
     */
    public final AccountState authSession;
    /**
     * Passed only to SuperpowersRoute.
     */
    public final BeeSource userProfile;
    /**
     * Passed to ChatRoute2 ahead of authSession.
     */
    public final MessageScreenFactory accountInfo;
    /**
     * Passed only to NotificationsRoute.
     */
    public final CategoryScreenFactory hitterSettings;
    /**
     * Passed only to ScanQrRoute.
     */
    public final ProviderFactory sessionStore;
    /**
     * Passed to DataTransferRoute after authSession.
     */
    public final ServiceLogger linkSource;
    /**
     * Passed only to SettingsRoute.
     */
    public final SettingsConfig promoSource;
    /**
     * Passed only to MfsCardRoute.
     */
    public final ApiKeyProvider paymentSource;
    /**
     * Passed only to AddressCheckClient.
     */
    public final ContentDefaults offersSource;
    /**
     * Feeds the second CardManagementRoute; the first one is built from authSession instead.
     */
    public final NetworkProvider walletSource;
    /**
     * Passed only to ShowcaseNewsRoute.
     */
    public final ComponentProvider bonusSource;
    /**
     * Third argument of DetailsDeeplinkHandler, after authSession and preferences.
     */
    public final ModelProvider dialogSource;
    /**
     * Passed to LormeNoRoute together with preferences.
     */
    public final SharedComponentProvider redirectSource;

    /**
     * Stores each argument unchanged and validates nothing, so a null collaborator goes as null
     * into the handlers that getLinks builds.
     */
    public AppLinksProvider(Application application, Preferences preferences, DashboardRepository dashboardRepository,
                            OfferRepository offerRepository, DorteDorRepository dorteDorRepository, OdpSettings featureToggle,
                            AccountState authSession, BeeSource userProfile, MessageScreenFactory accountInfo,
                            CategoryScreenFactory hitterSettings, ProviderFactory sessionStore, ServiceLogger linkSource,
                            SettingsConfig promoSource, ApiKeyProvider paymentSource, ContentDefaults offersSource,
                            NetworkProvider walletSource, ComponentProvider bonusSource, ModelProvider dialogSource,
                            SharedComponentProvider redirectSource) {
        this.application = application;
        this.preferences = preferences;
        this.dashboardRepository = dashboardRepository;
        this.offerRepository = offerRepository;
        this.dorteDorRepository = dorteDorRepository;
        this.featureToggle = featureToggle;
        this.authSession = authSession;
        this.userProfile = userProfile;
        this.accountInfo = accountInfo;
        this.hitterSettings = hitterSettings;
        this.sessionStore = sessionStore;
        this.linkSource = linkSource;
        this.promoSource = promoSource;
        this.paymentSource = paymentSource;
        this.offersSource = offersSource;
        this.walletSource = walletSource;
        this.bonusSource = bonusSource;
        this.dialogSource = dialogSource;
        this.redirectSource = redirectSource;
    }

    /**
     * Builds a new list on every call through Kotlin's listOf, which keeps the array order and
     * returns a read-only List. A caller that wants to reuse the same handler instances has to
     * keep the returned list rather than call again.
     */
    @Override
    public final List<DeeplinkHandler> getLinks() {
        // Local aliases for the two most-used fields. Because the fields are final, these are the
        // same references that LormeNoRoute reads through this.preferences.
        Preferences preferences = this.preferences;
        AccountState authSession = this.authSession;
        // Six classes appear twice, each pair carrying trailing ints 0 and 1: RootRoute,
        // ServicesRoute, PaymentGroupRoute, StatusRoute, ServiceWebRoute and DialogRoute2.
        // CardManagementRoute also appears twice, with different collaborators. The bare dashboard
        // and showcase prefixes come after the longer paths that begin with them, such as
        // dashboard/hitter/referral and showcase/shop. Keep that arrangement when inserting
        // entries, since list position is the only ordering this method gives. The list holds 75
        // handlers.
        return kotlin.collections.CollectionsKt.listOf(new DeeplinkHandler[]{new UriRoute("https://links.example/e/", AuthType.EXCLUDED),
                new ConnectionRoute("https://links.example/select-number", AuthType.NON_AUTH),
                new RootRoute("https://links.example/start", AuthType.NON_AUTH, 1),
                new LoginTokenRoute("https://links.example/reset-password", AuthType.NON_AUTH),
                new OfferRoute("https://links.example/stories", AuthType.ANY_AUTH),
                new PromoRoute("https://links.example/dashboard/hitter/referral/", AuthType.AUTH),
                new SuperpowersRoute(this.userProfile),
                new InternetDashboardRoute(preferences, authSession), new CallsDashboardRoute(preferences, authSession),
                new SmsDashboardRoute(preferences, authSession), new OtherDashboardRoute(preferences, authSession),
                new DefaultRoute("https://links.example/dashboard", AuthType.AUTH),
                new ChatRoute("https://links.example/fwa-device-login", AuthType.ANY_AUTH),
                new QrRoute(authSession), new TransportRoute(authSession), new PaymentGroupRoute(authSession, 1),
                new SebInviteDeeplinkHandler(preferences, authSession),
                new DialogRoute("https://links.example/seb/acceptinvite", AuthType.AUTH),
                new PayEspRoute(authSession), new EspRoute(authSession), new ServicesRoute(authSession, 1),
                new RoamingRoute(authSession), new ServicesRoute(authSession, 0),
                new NotificationsRoute(this.hitterSettings), new CardManagementRoute(authSession),
                new StatusRoute("https://links.example/bonus", AuthType.AUTH, 0),
                new SettingsRoute(this.promoSource),
                new AuthorizationRoute("https://links.example/register", AuthType.AUTH),
                new OneTimeCallsRoute(authSession), new OneTimeInternetRoute(authSession),
                new OneTimeSmsRoute(authSession), new ChangeAccountRoute(authSession),
                new FuturePricePlanRoute(authSession), new DataTransferRoute(authSession, this.linkSource),
                new WebPageRoute("https://links.example/redirect", AuthType.ANY_AUTH),
                new ServiceWebRoute("https://links.example/authredirect", AuthType.AUTH, 0),
                new AdjustDeeplinkHandler(this.application), new ChatUrlHandler(authSession),
                new ChatRoute2(this.accountInfo, authSession),
                new NotificationDetailRoute("https://links.example/postpaid/notification", AuthType.AUTH),
                new IdentifyRoute2(authSession), new RulesRoute("https://links.example/sattyzhuldyz", AuthType.AUTH),
                new PaymentGroupRoute(authSession, 0), new PaymentCategoryRoute(authSession),
                new TransfersRoute(authSession), new TransferRoute(authSession),
                new DetailsDeeplinkHandler(authSession, preferences, this.dialogSource),
                new PaymentRoute("https://links.example/offices", AuthType.AUTH),
                new DialogRoute2("https://links.example/local/createOrder", AuthType.AUTH, 0),
                new GamesRoute(authSession), new WebViewRoute("https://links.example/gaming", AuthType.ANY_AUTH),
                new TextRoute("https://links.example/showcase/briretec", AuthType.ANY_AUTH),
                new StatusRoute("https://links.example/showcase/shop", AuthType.ANY_AUTH, 1),
                new IdentifyRoute("https://links.example/showcase/hitter", AuthType.ANY_AUTH),
                new ShowcaseNewsRoute(this.bonusSource),
                new RootRoute("https://links.example/showcase/credits", AuthType.ANY_AUTH, 0),
                new ServiceWebRoute("https://links.example/showcase/reward", AuthType.AUTH, 1),
                new DialogRoute2("https://links.example/simply", AuthType.AUTH, 1),
                new MainScreenRoute("https://links.example/showcase", AuthType.ANY_AUTH),
                new SupportRoute("https://links.example/device-diagnostic-fttb", AuthType.AUTH),
                new MyPricePlanRoute(preferences, authSession), new ExchangeRoute(preferences, authSession),
                new ProveCreditDeeplinkHandler(this.dashboardRepository, authSession),
                new WelreNorRoute(preferences, authSession), new TopUpRoute(authSession),
                new OffersConstructorDeeplinkHandler(preferences, this.offerRepository, authSession),
                new OffersDeeplinkHandler(preferences, this.offerRepository, authSession),
                new PayDeeplinkHandler(preferences, this.dorteDorRepository, this.featureToggle, authSession),
                new ErrorPaymentStatusHandler("https://links.example/error-payment-page", AuthType.AUTH),
                new SuccessPaymentStatusHandler("https://links.example/success-payment-page", AuthType.AUTH),
                new ScanQrRoute(this.sessionStore), new MfsCardRoute(this.paymentSource),
                new AddressCheckClient(this.offersSource), new CardManagementRoute(this.walletSource),
                new LormeNoRoute(this.preferences, this.redirectSource)});
    }
}
