/*
 * Builds the ordered set of deeplink handlers that DeeplinkModule registers as the single
 * DeeplinkHandlerListProvider, so consumers reach it through that interface. The constructor only
 * collects dependencies, and none of them is used except as a constructor argument for handlers
 * inside getDeeplinkHandlers. Most handlers take nothing or just blockerProvider, while
 * preferences, the repositories and the other services go to the few handlers that need them.
 * Because the provider is a single, these dependencies stay captured for the container's lifetime,
 * and every handler list it builds shares the same instances.
 */
package my.beeline.hub.app.di

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.data.repository.core.offer.OfferRepository
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.deeplink.DeeplinkHandlerListProvider
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.feature.messenger.ui.MessengerDeeplinkHandler
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.ui.deeplink.handler.AuthRedirectDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.B2bNotificationDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.BalanceTransferDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.DorteDorCategoryDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.DorteDorContainerDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.DorteDorHistoryDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.BrireTecChannelsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.BrireTecInfoDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.BrireTecMoviesDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.BrireTecWebViewDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.BonusDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.CardManagementDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.ChangeAccountDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.ChatDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.CreateOrderDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.CreditsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.DashboardCallsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.DashboardDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.DashboardInternetDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.DashboardOtherDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.DashboardSmsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.DashboardSuperpowersBottomSheetDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.DetailsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.EspDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.ExchangeDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.ExcludedDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.WeldeTecDiagnosticsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.FuturePricePlanDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.FwaDeviceLoginDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.GamesDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.GamingDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.TelneRoTicketsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.HitterDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.IdentificationDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.MyPricePlanDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.NewsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.NumberPurchaseDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.OffersConstructorDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.OffersDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.OfficesDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.OneTimeCallsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.OneTimeInternetDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.OneTimeSmsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.PayDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.PayEspDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.ProveCreditDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.RedirectDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.RegisterDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.ResetPasswordDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.RewardsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.RoamingDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.SebAcceptInviteDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.SebInviteDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.SebListDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.ServicesDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.SettingsDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.ShopDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.ShowcaseDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.WelreNorDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.SimplyDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.StartDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.StoriesDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.TopUpDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.TransferDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.TransfersDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.TransportDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.TransportQrDeeplinkHandler
import my.beeline.hub.ui.tariff.TariffAdditionalFreeContentHolder

/**
 * Koin resolves every constructor parameter through the singleOf constructor reference, so each
 * one needs a definition in the container or creating the provider fails. Several serve one
 * handler only: dashboardRepository goes to ProveCreditDeeplinkHandler, chatScreenProvider to
 * ChatDeeplinkHandler, additionalFreeContentHolder to
 * DashboardSuperpowersBottomSheetDeeplinkHandler, and packageInfoService and dorteDorRepository to
 * PayDeeplinkHandler. Removing such a handler leaves its dependency unused here. offerRepository
 * feeds only the two offers handlers.
 */
internal class DefaultDeeplinkHandlerListProvider(
	private val preferences: Preferences,
	private val dashboardRepository: DashboardRepository,
	private val offerRepository: OfferRepository,
	private val dorteDorRepository: DorteDorRepository,
	private val packageInfoService: PackageInfoService,
	private val blockerProvider: BlockerProvider,
	private val additionalFreeContentHolder: TariffAdditionalFreeContentHolder,
	private val chatScreenProvider: OnlineChatBotScreenProvider,
) : DeeplinkHandlerListProvider {

	/**
	 * A function, not a stored list, so every call builds fresh handler instances, even though the
	 * provider itself is a single. Order is kept as written: ExcludedDeeplinkHandler comes first,
	 * specific variants such as DashboardInternet, Calls, Sms and Other come before the general
	 * DashboardDeeplinkHandler, TransportQr comes before Transport, and PayEsp comes before Esp.
	 * If the resolver takes the first handler that accepts a link, moving a broad handler earlier
	 * would hide the narrower ones behind it. Adding a handler means placing it ahead of any
	 * broader one that could match the same link.
	 */
	override fun getDeeplinkHandlers(): List<DeeplinkHandler> = listOf(
			ExcludedDeeplinkHandler(),
			NumberPurchaseDeeplinkHandler(),
			StartDeeplinkHandler(),
			ResetPasswordDeeplinkHandler(),
			StoriesDeeplinkHandler(),
			DashboardSuperpowersBottomSheetDeeplinkHandler(additionalFreeContentHolder),
			DashboardInternetDeeplinkHandler(preferences, blockerProvider),
			DashboardCallsDeeplinkHandler(preferences, blockerProvider),
			DashboardSmsDeeplinkHandler(preferences, blockerProvider),
			DashboardOtherDeeplinkHandler(preferences, blockerProvider),
			DashboardDeeplinkHandler(),
			FwaDeviceLoginDeeplinkHandler(),
			TransportQrDeeplinkHandler(blockerProvider),
			TransportDeeplinkHandler(blockerProvider),
			SebListDeeplinkHandler(blockerProvider),
			SebInviteDeeplinkHandler(preferences, blockerProvider),
			SebAcceptInviteDeeplinkHandler(),
			PayEspDeeplinkHandler(),
			EspDeeplinkHandler(blockerProvider),
			ServicesDeeplinkHandler(),
			RoamingDeeplinkHandler(),
			DorteDorHistoryDeeplinkHandler(blockerProvider),
			CardManagementDeeplinkHandler(),
			BonusDeeplinkHandler(),
			SettingsDeeplinkHandler(),
			RegisterDeeplinkHandler(),
			OneTimeCallsDeeplinkHandler(blockerProvider),
			OneTimeInternetDeeplinkHandler(blockerProvider),
			OneTimeSmsDeeplinkHandler(blockerProvider),
			ChangeAccountDeeplinkHandler(blockerProvider),
			FuturePricePlanDeeplinkHandler(blockerProvider),
			BalanceTransferDeeplinkHandler(blockerProvider),
			RedirectDeeplinkHandler(),
			AuthRedirectDeeplinkHandler(),
			MessengerDeeplinkHandler(),
			ChatDeeplinkHandler(chatScreenProvider),
			B2bNotificationDeeplinkHandler(),
			IdentificationDeeplinkHandler(),
			TelneRoTicketsDeeplinkHandler(),
			DorteDorContainerDeeplinkHandler(blockerProvider),
			DorteDorCategoryDeeplinkHandler(blockerProvider),
			TransfersDeeplinkHandler(blockerProvider),
			TransferDeeplinkHandler(blockerProvider),
			DetailsDeeplinkHandler(),
			OfficesDeeplinkHandler(),
			CreateOrderDeeplinkHandler(),
			GamesDeeplinkHandler(blockerProvider),
			GamingDeeplinkHandler(),

			BrireTecInfoDeeplinkHandler(),
			BrireTecChannelsDeeplinkHandler(blockerProvider),
			BrireTecMoviesDeeplinkHandler(),
			BrireTecWebViewDeeplinkHandler(),

			ShopDeeplinkHandler(),
			HitterDeeplinkHandler(),
			NewsDeeplinkHandler(),
			CreditsDeeplinkHandler(),

			RewardsDeeplinkHandler(),
			SimplyDeeplinkHandler(),
			ShowcaseDeeplinkHandler(),
			WeldeTecDiagnosticsDeeplinkHandler(),

			MyPricePlanDeeplinkHandler(preferences, blockerProvider),
			ExchangeDeeplinkHandler(preferences, blockerProvider),
			ProveCreditDeeplinkHandler(dashboardRepository),
			WelreNorDeeplinkHandler(preferences),

			TopUpDeeplinkHandler(),
			OffersConstructorDeeplinkHandler(preferences, offerRepository, blockerProvider),
			OffersDeeplinkHandler(preferences, offerRepository, blockerProvider),
			PayDeeplinkHandler(preferences, dorteDorRepository, packageInfoService, blockerProvider),
		)

}
