package app.seb.faq

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavOptionsBuilder
import analytics.AnalyticsRepository
import authdefinitions.RestorePasswordRepositoryDefinition
import my.beeline.hub.feature.header.data.BonusRepository
import bonusdefinitions.BonusRepositoryDefinition
import catalogdefinitions.OrderRepositoryDefinition
import catalogdefinitions.PricePlanCatalogRepositoryDefinition
import catalogdefinitions.StoriesRepositoryDefinition
import app.collections3.CollectionUtils2
import app.collections3.ListUtils2
import consumption.ConsumptionContract
import contactdefinitions.ContactDefinitions
import contactoptions.ContactRepositoryOptions
import coredefinitions.AccountRepositoryDefinition
import coredefinitions.ChatRepositoryDefinition
import app.di.modules.ConfigRepositoryDefinition
import coredefinitions.HitterRepositoryDefinition
import coredefinitions.NotificationRepositoryDefinition
import dashboarddefinitions.DashboardRepositoryDefinition
import databasedefinitions.AppDatabaseDefinition
import databasedefinitions.StoriesDatabaseDefinition
import datadefinitions.CardsRepositoryDefinition
import datadefinitions.CorePaymentRepositoryDefinition
import datadefinitions.StoryDaoDefinition
import definition.BindingDefinition
import definition.BindingKind
import app.di31.AuthRepositoryDefinition
import definitions.B2BDetailsRepositoryDefinition
import definitions.ConfigRepositoryImplDefinition
import definitions.ContactPhoneRepositoryOptions
import definitions.DataCollectionRepositoryDefinition
import definitions.NoticeRepositoryDefinition
import definitions.OnboardingRepositoryDefinition
import definitions.StorageRepositoryDefinition
import factories.Factories
import feature.screen.ScreenContract
import fixedinternetmodule.WeldeTecDefinitions
import fixedinternetmodule.WeldeTecModules
import gamesdefinitions.GamesRepositoryDefinition
import indexing.IndexedSingles
import instance.FactoryProvider
import instance.SingletonProvider
import internetaddress.AddressCheckViewModel
import internetconstructor.ConstructorAddressViewModel
import internetconstructor.ConstructorCheckViewModel
import internetconstructor.ConstructorOptionsViewModel
import internetconstructor.ConstructorSummaryViewModel
import internetconstructor.ConstructorViewModel
import internethome.InternetHomeViewModel
import internetorder.InternetOrderViewModel
import internetpayment.AutoPaymentViewModel
import internetpayment.PaymentHistoryViewModel
import my.beeline.hub.payment.PaymentViewModel
import internetrequest.RequestViewModel
import internetservice.ConnectionStatusViewModel
import internetservice.ContactNumberConfirmViewModel
import internetservice.ContactNumberViewModel
import internetservice.ContractStatusViewModel
import internetservice.EquipmentViewModel
import internetservice.InternetServiceViewModel
import internetservice.PasswordViewModel
import internetservice.ServiceHistoryViewModel
import internetservice.ServiceSettingsViewModel
import internetservice.SpeedChangeViewModel
import internetservice.TariffDetailsViewModel
import my.beeline.hub.ui.tariff.fragment.TariffListViewModel
import internetservice.TvPackagesViewModel
import app.lifecycle3.ErrorReporter
import mediadefinitions.AnalyticsRepositoryDefinition
import mediadefinitions.BriretecRepositoryDefinition
import mediadefinitions.ProfileRepositoryDefinition
import module.DiModule
import my.beeline.data.settings.NewSettingsRepository
import my.beeline.hub.data.briretec.BriretecRepository
import my.beeline.hub.data.games.GamesRepository
import my.beeline.hub.data.hitter.HitterRepository
import my.beeline.hub.data.payment.cards.CardsRepository
import my.beeline.hub.data.payment.repository.CorePaymentRepository
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository
import my.beeline.hub.data.repository.core.OnboardingRepository
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.data.repository.core.chat.ChatRepository
import my.beeline.hub.data.repository.core.config.ConfigRepository
import my.beeline.hub.data.repository.core.config.ConfigRepositoryImpl
import my.beeline.hub.data.repository.core.contact.ContactPhoneRepositoryImpl
import my.beeline.hub.data.repository.core.contact.ContactRepositoryImpl
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.data.repository.core.data.DataCollectionRepository
import my.beeline.hub.data.repository.core.offer.OfferRepository
import my.beeline.hub.data.repository.core.order.OrderRepository
import my.beeline.hub.data.repository.core.priceplanCatalog.PricePlanCatalogRepository
import my.beeline.hub.data.repository.core.regions.RegionsRepository
import my.beeline.hub.data.repository.core.settings.SettingsRepository
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import my.beeline.hub.data.stories.StoriesRepository
import my.beeline.hub.data.stories.room.StoriesDatabase
import my.beeline.hub.data.stories.room.dao.StoryDao
import my.beeline.hub.room.AppDatabase
import my.beeline.hub.ui.weldetec.telbera.TelbeRaViewModel
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsViewModel
import my.beeline.hub.webview.WebViewStateContent
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import welvaro.NewSettingsDefinition
import notices.NoticeRepository
import notifications.NotificationRepository
import offerdefinitions.OfferRepositoryDefinition
import preferencedefinitions.PreferencesRepositoryDefinition
import preferences.PreferencesRepository
import profile.ProfileRepository
import rating.RatingDataHandler
import regiondefinitions.RegionsRepositoryDefinition
import registry.RootScope
import roaming3.WbService
import session.SessionRepository
import sessiondefinitions.SessionRepositoryDefinition
import app.di31.SettingsRepositoryDefinition
import settingsdefinitions.SubscriptionsRepositoryDefinition
import singles.Singles
import storage.StorageRepository
import subscription.Subscriber
import webstate.WebViewStateHolder

// One callback object whose behaviour is chosen by [id].
class ChangePasswordViewModel(val id: Int) :
  (Any?) -> Any? {
  /**
   * Each branch casts the receiver to the type it expects, so calling with a mismatched id throws
   * ClassCastException rather than returning null; ids 16 and above all fall through to the last
   * branch.
   */
  override operator fun invoke(`$receiver`: Any?): Any? {
    return when(id){
      0 -> {
        // Builds a TextView for embedding in a composable; the receiver must be a Context.
        val context = `$receiver` as Context
        val view = TextView(context)
        // Without LinkMovementMethod, links inside the text are drawn but taps on them do nothing.
        view.movementMethod = LinkMovementMethod.getInstance()
        view
      }
      
      1 -> {
        // Semantics block that adds no properties; the cast still fails fast if called with
        // another receiver type.
        `$receiver` as SemanticsPropertyReceiver
        Unit
      }
      
      2 -> {
        // Used as an options callback on a binding definition; it only widens the bound types and
        // leaves the qualifier alone, so no re-indexing is triggered.
        val definition = `$receiver` as BindingDefinition
        // Adds ConsumptionContract in front of the existing bound types, so the definition can
        // also be resolved through that interface; existing bound types are kept.
        definition.boundTypes = CollectionUtils2.plus(ConsumptionContract::class,
            definition.boundTypes)
        Unit
      }
      
      3 -> {
        val navOptions = `$receiver` as NavOptionsBuilder
        // Pops the back stack up to the recommendations route when navigating; branch 4 does
        // exactly the same.
        navOptions.popUpTo("recommendations")
        Unit
      }
      
      4 -> {
        val navOptions = `$receiver` as NavOptionsBuilder
        navOptions.popUpTo("recommendations")
        Unit
      }
      
      5 -> {
        val semantics = `$receiver` as SemanticsPropertyReceiver
        // Tag used to find this container in UI tests; renaming it breaks any test that looks it
        // up.
        semantics.testTag = "music_container"
        Unit
      }
      
      6 -> {
        // Accepts a string and ignores it, returning Unit.
        `$receiver` as String
        Unit
      }
      
      7 -> {
        // Restores a web view state holder from a saved map, reading the page title, last loaded
        // value and bundle by key.
        val map = `$receiver` as Map<*, *>
        val state = WebViewStateHolder(WebViewStateContent.NavigatorOnly)
        val pageTitle = map["pagetitle"]
        (state.pageTitleState as MutableState<String?>).value = pageTitle as? String
        val lastLoaded = map["lastloaded"]
        (state.lastLoadedState as MutableState<String?>).value = lastLoaded as? String
        val bundle = map["bundle"]
        // The bundle is restored the same way, so a missing or mistyped entry leaves the bundle
        // null.
        state.bundle = bundle as? Bundle
        // Returns the new holder; the map itself is not changed.
        state
      }
      
      8 -> {
        val definition = `$receiver` as BindingDefinition
        // Same pattern as branch 2, binding the definition additionally as WbService.
        definition.boundTypes = CollectionUtils2.plus(WbService::class,
            definition.boundTypes)
        Unit
      }
      
      9 -> {
        val module = `$receiver` as DiModule
        // Included modules are appended before any registration, so the repository module is part
        // of this module before the repositories below are bound.
        val includedModules = arrayOf(WeldeTecModules.repositoryModule)
        ListUtils2.addAll(module.includedModules, includedModules)
        val accountRepositoryDefinition = AccountRepositoryDefinition(6)
        // Every binding in this module uses the root qualifier, so these instances live for the
        // whole root scope rather than a narrower one.
        val rootQualifier = RootScope.qualifier
        val singleton = BindingKind.Singleton
        // The null third argument means no extra qualifier; two bindings for the same class here
        // would collide on the same key.
        val accountDefinition = BindingDefinition(rootQualifier, AccountRepository::class, null,
            accountRepositoryDefinition, singleton)
        module.register(SingletonProvider(accountDefinition, 0))
        val authRepositoryDefinition = AuthRepositoryDefinition(5)
        val authDefinition = BindingDefinition(rootQualifier, AuthRepository::class, null,
            authRepositoryDefinition, singleton)
        module.register(SingletonProvider(authDefinition, 0))
        val restorePasswordRepositoryDefinition = RestorePasswordRepositoryDefinition(8)
        val restorePasswordDefinition = BindingDefinition(rootQualifier, RestorePasswordRepository::class, null,
            restorePasswordRepositoryDefinition, singleton)
        module.register(SingletonProvider(restorePasswordDefinition, 0))
        val sessionRepositoryDefinition = SessionRepositoryDefinition(8)
        val sessionDefinition = BindingDefinition(rootQualifier, SessionRepository::class, null,
            sessionRepositoryDefinition, singleton)
        module.register(SingletonProvider(sessionDefinition, 0))
        val cardsRepositoryDefinition = CardsRepositoryDefinition(5)
        val cardsDefinition = BindingDefinition(rootQualifier, CardsRepository::class, null,
            cardsRepositoryDefinition, singleton)
        module.register(SingletonProvider(cardsDefinition, 0))
        val corePaymentRepositoryDefinition = CorePaymentRepositoryDefinition(4)
        val corePaymentDefinition = BindingDefinition(rootQualifier, CorePaymentRepository::class, null,
            corePaymentRepositoryDefinition, singleton)
        module.register(SingletonProvider(corePaymentDefinition, 0))
        val dashboardRepositoryDefinition = DashboardRepositoryDefinition(8)
        val dashboardDefinition = BindingDefinition(rootQualifier, DashboardRepository::class, null,
            dashboardRepositoryDefinition, singleton)
        module.register(SingletonProvider(dashboardDefinition, 0))
        val offerRepositoryDefinition = OfferRepositoryDefinition(9)
        val offerDefinition = BindingDefinition(rootQualifier, OfferRepository::class, null,
            offerRepositoryDefinition, singleton)
        module.register(SingletonProvider(offerDefinition, 0))
        val pricePlanCatalogRepositoryDefinition = PricePlanCatalogRepositoryDefinition(9)
        val pricePlanCatalogDefinition = BindingDefinition(rootQualifier, PricePlanCatalogRepository::class, null,
            pricePlanCatalogRepositoryDefinition, singleton)
        module.register(SingletonProvider(pricePlanCatalogDefinition, 0))
        val orderRepositoryDefinition = OrderRepositoryDefinition(11)
        val orderDefinition = BindingDefinition(rootQualifier, OrderRepository::class, null,
            orderRepositoryDefinition, singleton)
        module.register(SingletonProvider(orderDefinition, 0))
        val regionsRepositoryDefinition = RegionsRepositoryDefinition(3)
        val regionsDefinition = BindingDefinition(rootQualifier, RegionsRepository::class, null,
            regionsRepositoryDefinition, singleton)
        module.register(SingletonProvider(regionsDefinition, 0))
        val storiesRepositoryDefinition = StoriesRepositoryDefinition(9)
        val storiesDefinition = BindingDefinition(rootQualifier, StoriesRepository::class, null,
            storiesRepositoryDefinition, singleton)
        module.register(SingletonProvider(storiesDefinition, 0))
        val settingsRepositoryDefinition = SettingsRepositoryDefinition(6)
        val settingsDefinition = BindingDefinition(rootQualifier, SettingsRepository::class, null,
            settingsRepositoryDefinition, singleton)
        module.register(SingletonProvider(settingsDefinition, 0))
        // Some definitions take an extra leading byte argument of zero; the constructor shape
        // differs per definition class and must match it.
        val subscriptionsRepositoryDefinition = SubscriptionsRepositoryDefinition(0.toByte(), 7)
        val subscriptionsDefinition = BindingDefinition(rootQualifier, SubscriptionsRepository::class, null,
            subscriptionsRepositoryDefinition, singleton)
        module.register(SingletonProvider(subscriptionsDefinition, 0))
        val profileRepositoryDefinition = ProfileRepositoryDefinition(0.toByte(), 6)
        val profileDefinition = BindingDefinition(rootQualifier, ProfileRepository::class, null,
            profileRepositoryDefinition, singleton)
        module.register(SingletonProvider(profileDefinition, 0))
        val preferencesRepositoryDefinition = PreferencesRepositoryDefinition(4)
        val preferencesDefinition = BindingDefinition(rootQualifier, PreferencesRepository::class, null,
            preferencesRepositoryDefinition, singleton)
        module.register(SingletonProvider(preferencesDefinition, 0))
        val appDatabaseDefinition = AppDatabaseDefinition(5)
        val appDatabaseBinding = BindingDefinition(rootQualifier, AppDatabase::class, null,
            appDatabaseDefinition, singleton)
        module.register(SingletonProvider(appDatabaseBinding, 0))
        val storiesDatabaseDefinition = StoriesDatabaseDefinition(6)
        val storiesDatabaseBinding = BindingDefinition(rootQualifier, StoriesDatabase::class, null,
            storiesDatabaseDefinition, singleton)
        module.register(SingletonProvider(storiesDatabaseBinding, 0))
        val storyDaoDefinition = StoryDaoDefinition(5)
        // StoryDao goes through Singles.register instead of the inline SingletonProvider pattern;
        // both use the root qualifier and singleton kind.
        Singles.register(BindingDefinition(rootQualifier, StoryDao::class, null, storyDaoDefinition, singleton), module)
        val b2bDetailsRepositoryDefinition = B2BDetailsRepositoryDefinition(0.toByte(), 6)
        val b2bDetailsDefinition = BindingDefinition(rootQualifier, B2BDetailsRepository::class, null,
            b2bDetailsRepositoryDefinition, singleton)
        module.register(SingletonProvider(b2bDetailsDefinition, 0))
        val bonusRepositoryDefinition = BonusRepositoryDefinition(7)
        val bonusDefinition = BindingDefinition(rootQualifier, BonusRepository::class, null,
            bonusRepositoryDefinition, singleton)
        module.register(SingletonProvider(bonusDefinition, 0))
        val dataCollectionRepositoryDefinition = DataCollectionRepositoryDefinition(0.toByte(), 9)
        val dataCollectionDefinition = BindingDefinition(rootQualifier, DataCollectionRepository::class, null,
            dataCollectionRepositoryDefinition, singleton)
        module.register(SingletonProvider(dataCollectionDefinition, 0))
        val contactPhoneOptions: (Any?) -> Any? = ContactPhoneRepositoryOptions(16)
        val contactPhoneRepositoryDefinition = ContactDefinitions.ContactPhone(2)
        val contactPhoneProvider = IndexedSingles.create(BindingDefinition(rootQualifier,
            ContactPhoneRepositoryImpl::class, null, contactPhoneRepositoryDefinition, singleton), module)
        val contactPhoneDefinition = contactPhoneProvider.definition
        val contactPhoneQualifier = contactPhoneDefinition.qualifier
        // The options callback runs after the provider has been created and indexed under the
        // original qualifier, so every later step must read from the definition rather than from
        // the values captured before this call.
        contactPhoneOptions(contactPhoneDefinition)
        // Options may change the qualifier or add bound types, so index again.
        if (contactPhoneDefinition.qualifier != contactPhoneQualifier) {
          module.register(contactPhoneProvider)
        }
        // Bound types are read after the options callback because it may add interfaces; reading
        // them earlier would miss those additions.
        val noContactPhoneTypes = contactPhoneDefinition.boundTypes.isEmpty()
        // The same mappings object is reused for the contact block below, so both providers write
        // into one shared table.
        val mappings = module.mappings
        if (!noContactPhoneTypes) {
          // Each bound type is keyed with the definition's current qualifier and scope qualifier,
          // so a qualifier changed by the options callback also applies to these extra keys.
          for (type in contactPhoneDefinition.boundTypes) {
            val mapping = kotlin.jvm.internal.k_2.o(type, contactPhoneDefinition.qualifier,
                contactPhoneDefinition.scopeQualifier)
            // A later entry for the same key overwrites an earlier one, so whichever provider is
            // mapped last wins a given interface.
            mappings[mapping] = contactPhoneProvider
          }
        }
        val contactOptions: (Any?) -> Any? = ContactRepositoryOptions(9)
        val contactRepositoryDefinition = ContactDefinitions.Contact(2)
        val contactProvider = IndexedSingles.create(BindingDefinition(rootQualifier,
            ContactRepositoryImpl::class, null, contactRepositoryDefinition, singleton), module)
        val contactDefinition = contactProvider.definition
        val contactQualifier = contactDefinition.qualifier
        // Same sequence as the contact phone block: options first, then re-index on a changed
        // qualifier, then map the bound types that are present afterwards.
        contactOptions(contactDefinition)
        if (contactDefinition.qualifier != contactQualifier) {
          module.register(contactProvider)
        }
        // An empty bound-type list skips mapping entirely, leaving the provider reachable only
        // through its own class key.
        if (contactDefinition.boundTypes.isNotEmpty()) {
          for (type in contactDefinition.boundTypes) {
            val mapping = kotlin.jvm.internal.k_2.o(type, contactDefinition.qualifier,
                contactDefinition.scopeQualifier)
            mappings[mapping] = contactProvider
          }
        }
        val notificationRepositoryDefinition = NotificationRepositoryDefinition(8)
        val notificationDefinition = BindingDefinition(rootQualifier, NotificationRepository::class, null,
            notificationRepositoryDefinition, singleton)
        module.register(SingletonProvider(notificationDefinition, 0))
        val chatRepositoryDefinition = ChatRepositoryDefinition(7)
        val chatDefinition = BindingDefinition(rootQualifier, ChatRepository::class, null,
            chatRepositoryDefinition, singleton)
        module.register(SingletonProvider(chatDefinition, 0))
        val configRepositoryDefinition = ConfigRepositoryDefinition(6)
        val configDefinition = BindingDefinition(rootQualifier, ConfigRepository::class, null,
            configRepositoryDefinition, singleton)
        module.register(SingletonProvider(configDefinition, 0))
        val gamesRepositoryDefinition = GamesRepositoryDefinition(7)
        val gamesDefinition = BindingDefinition(rootQualifier, GamesRepository::class, null,
            gamesRepositoryDefinition, singleton)
        module.register(SingletonProvider(gamesDefinition, 0))
        val hitterRepositoryDefinition = HitterRepositoryDefinition(4)
        // HitterRepository is the only entry in this module bound as a factory, so each lookup
        // gets a new instance while every other repository here is shared.
        val factory = BindingKind.Factory
        val hitterDefinition = BindingDefinition(rootQualifier, HitterRepository::class, null,
            hitterRepositoryDefinition, factory)
        // FactoryProvider is paired with the factory kind; pairing it with the singleton kind or
        // the reverse would make the provider behave differently from what the definition says.
        module.register(FactoryProvider(hitterDefinition, 0))
        val briretecRepositoryDefinition = BriretecRepositoryDefinition(0.toByte(), 6)
        val briretecDefinition = BindingDefinition(rootQualifier, BriretecRepository::class, null,
            briretecRepositoryDefinition, singleton)
        module.register(SingletonProvider(briretecDefinition, 0))
        // ConfigRepositoryImpl is registered as its own singleton binding next to the
        // ConfigRepository binding above, so the two lookups go through separate providers.
        val configRepositoryImplDefinition = ConfigRepositoryImplDefinition(9)
        val configImplDefinition = BindingDefinition(rootQualifier, ConfigRepositoryImpl::class, null,
            configRepositoryImplDefinition, singleton)
        module.register(SingletonProvider(configImplDefinition, 0))
        val storageRepositoryDefinition = StorageRepositoryDefinition(10)
        val storageDefinition = BindingDefinition(rootQualifier, StorageRepository::class, null,
            storageRepositoryDefinition, singleton)
        module.register(SingletonProvider(storageDefinition, 0))
        val analyticsRepositoryDefinition = AnalyticsRepositoryDefinition(6)
        val analyticsDefinition = BindingDefinition(rootQualifier, AnalyticsRepository::class, null,
            analyticsRepositoryDefinition, singleton)
        module.register(SingletonProvider(analyticsDefinition, 0))
        val noticeRepositoryDefinition = NoticeRepositoryDefinition(9)
        // NoticeRepository and NewSettingsRepository use the Singles.register helper; the kind
        // passed is still singleton.
        Singles.register(BindingDefinition(rootQualifier, NoticeRepository::class, null, noticeRepositoryDefinition,
            singleton), module)
        val onboardingRepositoryDefinition = OnboardingRepositoryDefinition(9)
        val onboardingDefinition = BindingDefinition(rootQualifier, OnboardingRepository::class, null,
            onboardingRepositoryDefinition, singleton)
        module.register(SingletonProvider(onboardingDefinition, 0))
        val newSettingsDefinition = NewSettingsDefinition(7)
        Singles.register(BindingDefinition(rootQualifier, NewSettingsRepository::class, null, newSettingsDefinition,
            singleton), module)
        Unit
      }
      
      10 -> {
        val definition = `$receiver` as BindingDefinition
        // Same pattern as branch 2, binding the definition additionally as ErrorReporter.
        definition.boundTypes = CollectionUtils2.plus(ErrorReporter::class,
            definition.boundTypes)
        Unit
      }
      
      11 -> {
        // Registers every fixed-internet view model as a factory, so each request gets a fresh
        // view model instead of sharing state between screens.
        val module = `$receiver` as DiModule
        // All factories here are created with the same argument of 2; the value is passed through
        // to each factory definition as it stands.
        val internetHomeFactory = WeldeTecDefinitions.InternetHomeFactory(2)
        val rootQualifier = RootScope.qualifier
        val factory = BindingKind.Factory
        val internetHomeDefinition = BindingDefinition(rootQualifier, InternetHomeViewModel::class, null,
            internetHomeFactory, factory)
        module.register(FactoryProvider(internetHomeDefinition, 0))
        val internetOrderFactory = WeldeTecDefinitions.InternetOrderFactory(2)
        val internetOrderDefinition = BindingDefinition(rootQualifier, InternetOrderViewModel::class, null,
            internetOrderFactory, factory)
        module.register(FactoryProvider(internetOrderDefinition, 0))
        val addressCheckFactory = WeldeTecDefinitions.AddressCheckFactory(2)
        val addressCheckDefinition = BindingDefinition(rootQualifier, AddressCheckViewModel::class, null,
            addressCheckFactory, factory)
        module.register(FactoryProvider(addressCheckDefinition, 0))
        val solsaRixDetailsFactory = WeldeTecDefinitions.SolsaRixDetailsFactory(2)
        val solsaRixDetailsDefinition = BindingDefinition(rootQualifier, SolsaRixDetailsViewModel::class, null,
            solsaRixDetailsFactory, factory)
        module.register(FactoryProvider(solsaRixDetailsDefinition, 0))
        val telbeRaFactory = WeldeTecDefinitions.TelbeRaFactory(2)
        val telbeRaDefinition = BindingDefinition(rootQualifier, TelbeRaViewModel::class, null,
            telbeRaFactory, factory)
        module.register(FactoryProvider(telbeRaDefinition, 0))
        val internetServiceFactory = WeldeTecDefinitions.InternetServiceFactory(2)
        val internetServiceDefinition = BindingDefinition(rootQualifier, InternetServiceViewModel::class, null,
            internetServiceFactory, factory)
        module.register(FactoryProvider(internetServiceDefinition, 0))
        val tariffListFactory = WeldeTecDefinitions.TariffListFactory(2)
        val tariffListDefinition = BindingDefinition(rootQualifier, TariffListViewModel::class, null,
            tariffListFactory, factory)
        module.register(FactoryProvider(tariffListDefinition, 0))
        val tariffDetailsFactory = WeldeTecDefinitions.TariffDetailsFactory(2)
        val tariffDetailsDefinition = BindingDefinition(rootQualifier, TariffDetailsViewModel::class, null,
            tariffDetailsFactory, factory)
        module.register(FactoryProvider(tariffDetailsDefinition, 0))
        val serviceSettingsFactory = WeldeTecDefinitions.ServiceSettingsFactory(2)
        val serviceSettingsDefinition = BindingDefinition(rootQualifier, ServiceSettingsViewModel::class, null,
            serviceSettingsFactory, factory)
        module.register(FactoryProvider(serviceSettingsDefinition, 0))
        val connectionStatusFactory = WeldeTecDefinitions.ConnectionStatusFactory(2)
        val connectionStatusDefinition = BindingDefinition(rootQualifier, ConnectionStatusViewModel::class, null,
            connectionStatusFactory, factory)
        module.register(FactoryProvider(connectionStatusDefinition, 0))
        val paymentFactory = WeldeTecDefinitions.PaymentFactory(2)
        val paymentDefinition = BindingDefinition(rootQualifier, PaymentViewModel::class, null,
            paymentFactory, factory)
        module.register(FactoryProvider(paymentDefinition, 0))
        val paymentHistoryFactory = WeldeTecDefinitions.PaymentHistoryFactory(2)
        val paymentHistoryDefinition = BindingDefinition(rootQualifier, PaymentHistoryViewModel::class, null,
            paymentHistoryFactory, factory)
        module.register(FactoryProvider(paymentHistoryDefinition, 0))
        val autoPaymentFactory = WeldeTecDefinitions.AutoPaymentFactory(2)
        val autoPaymentDefinition = BindingDefinition(rootQualifier, AutoPaymentViewModel::class, null,
            autoPaymentFactory, factory)
        module.register(FactoryProvider(autoPaymentDefinition, 0))
        val contractStatusFactory = WeldeTecDefinitions.ContractStatusFactory(2)
        val contractStatusDefinition = BindingDefinition(rootQualifier, ContractStatusViewModel::class, null,
            contractStatusFactory, factory)
        module.register(FactoryProvider(contractStatusDefinition, 0))
        val passwordFactory = WeldeTecDefinitions.PasswordFactory(2)
        val passwordDefinition = BindingDefinition(rootQualifier, PasswordViewModel::class, null,
            passwordFactory, factory)
        module.register(FactoryProvider(passwordDefinition, 0))
        val contactNumberFactory = WeldeTecDefinitions.ContactNumberFactory(2)
        val contactNumberDefinition = BindingDefinition(rootQualifier, ContactNumberViewModel::class, null,
            contactNumberFactory, factory)
        module.register(FactoryProvider(contactNumberDefinition, 0))
        val contactNumberConfirmFactory = WeldeTecDefinitions.ContactNumberConfirmFactory(2)
        val contactNumberConfirmDefinition = BindingDefinition(rootQualifier, ContactNumberConfirmViewModel::class,
            null, contactNumberConfirmFactory, factory)
        module.register(FactoryProvider(contactNumberConfirmDefinition, 0))
        val constructorFactory = WeldeTecDefinitions.ConstructorFactory(2)
        val constructorDefinition = BindingDefinition(rootQualifier, ConstructorViewModel::class, null,
            constructorFactory, factory)
        module.register(FactoryProvider(constructorDefinition, 0))
        val equipmentFactory = WeldeTecDefinitions.EquipmentFactory(2)
        val equipmentDefinition = BindingDefinition(rootQualifier, EquipmentViewModel::class, null,
            equipmentFactory, factory)
        module.register(FactoryProvider(equipmentDefinition, 0))
        val tvPackagesFactory = WeldeTecDefinitions.TvPackagesFactory(2)
        val tvPackagesDefinition = BindingDefinition(rootQualifier, TvPackagesViewModel::class, null,
            tvPackagesFactory, factory)
        module.register(FactoryProvider(tvPackagesDefinition, 0))
        val serviceHistoryFactory = WeldeTecDefinitions.ServiceHistoryFactory(2)
        val serviceHistoryDefinition = BindingDefinition(rootQualifier, ServiceHistoryViewModel::class, null,
            serviceHistoryFactory, factory)
        module.register(FactoryProvider(serviceHistoryDefinition, 0))
        val speedChangeFactory = WeldeTecDefinitions.SpeedChangeFactory(2)
        val speedChangeDefinition = BindingDefinition(rootQualifier, SpeedChangeViewModel::class, null,
            speedChangeFactory, factory)
        module.register(FactoryProvider(speedChangeDefinition, 0))
        val constructorOptionsFactory = WeldeTecDefinitions.ConstructorOptionsFactory(2)
        val constructorOptionsDefinition = BindingDefinition(rootQualifier, ConstructorOptionsViewModel::class, null,
            constructorOptionsFactory, factory)
        module.register(FactoryProvider(constructorOptionsDefinition, 0))
        val constructorSummaryFactory = WeldeTecDefinitions.ConstructorSummaryFactory(2)
        val constructorSummaryDefinition = BindingDefinition(rootQualifier, ConstructorSummaryViewModel::class, null,
            constructorSummaryFactory, factory)
        module.register(FactoryProvider(constructorSummaryDefinition, 0))
        val constructorAddressFactory = WeldeTecDefinitions.ConstructorAddressFactory(2)
        val constructorAddressDefinition = BindingDefinition(rootQualifier, ConstructorAddressViewModel::class, null,
            constructorAddressFactory, factory)
        module.register(FactoryProvider(constructorAddressDefinition, 0))
        val constructorCheckFactory = WeldeTecDefinitions.ConstructorCheckFactory(2)
        val constructorCheckDefinition = BindingDefinition(rootQualifier, ConstructorCheckViewModel::class, null,
            constructorCheckFactory, factory)
        module.register(FactoryProvider(constructorCheckDefinition, 0))
        val requestFactory = WeldeTecDefinitions.RequestFactory(2)
        // RequestViewModel is the only one registered through Factories.register; the kind is
        // still factory under the root qualifier.
        Factories.register(BindingDefinition(rootQualifier, RequestViewModel::class, null, requestFactory, factory),
            module)
        Unit
      }
      
      12 -> {
        // Forwards the throwable to the view model's error handler and returns whatever it
        // returns.
        NumberPurchaseLoaderViewModel.handleError(`$receiver` as Throwable)
      }
      
      13 -> {
        // Forwards the subscriber to the handler and returns its result.
        CSAUserDataInfoViewModel.handleSubscriber(`$receiver` as Subscriber)
      }
      
      14 -> {
        // Predicate that accepts every string; the result is always true.
        `$receiver` as String
        true
      }
      
      15 -> {
        val definition = `$receiver` as BindingDefinition
        // Same pattern as branch 2, binding the definition additionally as RatingDataHandler.
        definition.boundTypes = CollectionUtils2.plus(RatingDataHandler::class,
            definition.boundTypes)
        Unit
      }
      
      else -> {
        val definition = `$receiver` as BindingDefinition
        // Default branch: binds the definition additionally as ScreenContract; every id not
        // matched above ends up here.
        definition.boundTypes = CollectionUtils2.plus(ScreenContract::class,
            definition.boundTypes)
        Unit
      }
    }
  }
}
