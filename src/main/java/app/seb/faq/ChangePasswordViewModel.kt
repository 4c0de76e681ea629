/*
 * Acts as one function object that behaves as one of many unrelated callbacks, picked by the
 * integer id it was built with. The callbacks are an Android view factory, Compose semantics
 * blocks, navigation options, Koin definition options that add a bound interface, and two Koin
 * module bodies that register repositories and view models. A few branches forward their argument
 * or simply accept it. Every call goes through invoke, which casts its single argument to the type
 * the chosen branch expects. It returns a built object, Unit, true, or whatever a forwarded call
 * returns. No state is shared between calls beyond the fixed id. The Koin module branches build
 * BeanDefinition objects under the root scope qualifier, wrap them in single or factory instance
 * factories, and index them in the module's mappings, indexing again after an options lambda may
 * have changed a definition.
 */
package app.seb.faq

import org.koin.core.qualifier.named
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavOptionsBuilder
import analytics.AnalyticsRepository
import app.di13.ModuleDefinition
import my.beeline.hub.feature.header.data.BonusRepository
import bonusdefinitions.BonusRepositoryDefinition
import app.alnevia.ModuleOptionsA
import catalogdefinitions.PricePlanCatalogRepositoryDefinition
import app.alnevia.ServiceDefinitionG
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey
import consumption.ConsumptionContract
import contactdefinitions.ContactDefinitions
import contactoptions.ContactRepositoryOptions
import app.di.ContainerConfig
import app.di.definitions.ServiceDefinitions
import app.di.definitions.NetworkDefinitions
import app.di.HitterDefinition
import coredefinitions.NotificationRepositoryDefinition
import app.di4.DefinitionLambdas
import app.di51.ApiClientDefinitionA
import app.di51.ApiClientDefinitionB
import app.di27.CardsDefinition
import app.di27.CorePaymentDefinition
import app.di27.StorageDefinitions
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.di31.AuthRepositoryDefinition
import app.di.modules.ServiceDefinition
import definitions.ConfigRepositoryImplDefinition
import definitions.ContactPhoneRepositoryOptions
import app.di.modules.DataCollectionDefinition
import definitions.NoticeRepositoryDefinition
import app.di.modules.AppDefinitions
import definitions.StorageRepositoryDefinition
import feature.screen.ScreenContract
import fixedinternetmodule.WeldeTecDefinitions
import fixedinternetmodule.WeldeTecModules
import gamesdefinitions.GamesRepositoryDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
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
import org.koin.core.module.Module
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
import com.google.accompanist.web.WebStateSaver
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import welvaro.NewSettingsDefinition
import notices.NoticeRepository
import notifications.NotificationRepository
import app.di.modules2.DefinitionDispatcher
import preferencedefinitions.PreferencesRepositoryDefinition
import preferences.PreferencesRepository
import profile.ProfileRepository
import rating.RatingDataHandler
import app.coroutines2.ModuleScopeOptions
import org.koin.core.registry.ScopeRegistry
import roaming3.WbService
import session.SessionRepository
import sessiondefinitions.SessionRepositoryDefinition
import app.di31.SettingsRepositoryDefinition
import app.di52.AnalyticsDefinitionD
import storage.StorageRepository
import subscription.Subscriber

// One callback object whose behaviour is chosen by [id].
@OptIn(KoinInternalApi::class)
class ChangePasswordViewModel(val id: Int) :
  (Any?) -> Any? {
  /**
   * Dispatches on id alone: ids 0 to 15 each have their own branch, and every other value,
   * negatives included, goes to the final branch. Each branch casts the argument without a check,
   * so the caller must pass exactly the type that id expects, such as a Context for id 0 or a Koin
   * Module for ids 9 and 11. Any other value, null included, fails at the cast rather than being
   * ignored.
   */
  override operator fun invoke(`$receiver`: Any?): Any? {
    return when(id){
      0 -> {
        val context = `$receiver` as Context
        // Builds a new TextView on every call; the caller owns it and nothing here keeps a
        // reference.
        val view = TextView(context)
        // LinkMovementMethod makes clickable spans in the text respond to taps and lets the user
        // move between links. Without a movement method, link spans would still be drawn but would
        // do nothing when tapped.
        view.movementMethod = LinkMovementMethod.getInstance()
        // The view is this branch's result, so a caller using id 0 gets a View back rather than
        // Unit.
        view
      }
      
      1 -> {
        // Only checks that the argument is a semantics receiver and sets no properties, so the
        // node it is applied to gains no semantics from this block.
        `$receiver` as SemanticsPropertyReceiver
        Unit
      }
      
      2 -> {
        // The definition is changed in place, and the longer list only reaches the module's
        // mappings if the caller indexes the secondary types after this block runs, the way branch
        // 9 does for its two contact definitions.
        val definition = `$receiver` as BeanDefinition<*>
        // Adds ConsumptionContract to the existing bound types, so the definition can
        // also be resolved through that interface; existing bound types are kept.
        definition.secondaryTypes = definition.secondaryTypes + ConsumptionContract::class
        Unit
      }
      
      3 -> {
        val navOptions = `$receiver` as NavOptionsBuilder
        // popUpTo with only a route and no builder block leaves inclusive at its default of false.
        // Entries above the recommendations destination are removed from the back stack before
        // navigating, while that destination itself stays.
        navOptions.popUpTo("recommendations")
        Unit
      }
      
      4 -> {
        val navOptions = `$receiver` as NavOptionsBuilder
        // Applies the same navigation options as branch 3: everything above the recommendations
        // route is cleared and the recommendations entry remains.
        navOptions.popUpTo("recommendations")
        Unit
      }
      
      5 -> {
        val semantics = `$receiver` as SemanticsPropertyReceiver
        // Lets UI tests find this node, for example with onNodeWithTag. The string must match what
        // the tests look up, so changing it breaks those lookups.
        semantics.testTag = "music_container"
        Unit
      }
      
      6 -> {
        // The cast only checks that the argument is a String, which is then dropped; the branch
        // has no other effect and returns Unit.
        `$receiver` as String
        Unit
      }
      
      7 -> {
        // accompanist-webview's own WebStateSaver restore lambda (R8 merged it here): a
        // NavigatorOnly state with the page title, last loaded URL and bundle read from the map
        // by key; the library's setters are internal, so the branch calls its saver.
        WebStateSaver.restore(`$receiver` as Map<*, *>)
      }
      
      8 -> {
        val definition = `$receiver` as BeanDefinition<*>
        // Follows the pattern of branch 2 with WbService as the added type: the primary type stays
        // the same and the definition gains one more type it can be looked up by.
        definition.secondaryTypes = definition.secondaryTypes + WbService::class
        Unit
      }
      
      9 -> {
        val module = `$receiver` as Module
        val includedModules = arrayOf(WeldeTecModules.repositoryModule)
        // Runs before any definition is declared here and attaches the repository module from
        // WeldeTecModules, so it is loaded together with this module.
        module.includedModules.addAll(includedModules)
        val accountRepositoryDefinition = ContainerConfig(6)
        // Every definition in this branch passes this as its scope qualifier, which places it in
        // the root scope. The null third constructor argument gives each definition no qualifier
        // of its own, so each is found by its type alone.
        val rootQualifier = named("_root_")
        // The singleton kind together with SingleInstanceFactory means each instance is created
        // once, on first request, and the same object is returned afterwards.
        val singleton = Kind.Singleton
        val accountDefinition = BeanDefinition(rootQualifier, AccountRepository::class, null,
            accountRepositoryDefinition, singleton)
        // Each binding takes three steps: build the definition with its creation lambda, wrap it
        // in an instance factory, and index it under the key made from its primary type, qualifier
        // and scope. Without the indexPrimaryType call the definition would exist, but a lookup by
        // AccountRepository could not reach it.
        module.indexPrimaryType(SingleInstanceFactory(accountDefinition))
        val authRepositoryDefinition = AuthRepositoryDefinition(5)
        val authDefinition = BeanDefinition(rootQualifier, AuthRepository::class, null,
            authRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(authDefinition))
        val restorePasswordRepositoryDefinition = ModuleDefinition(8)
        val restorePasswordDefinition = BeanDefinition(rootQualifier, RestorePasswordRepository::class, null,
            restorePasswordRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(restorePasswordDefinition))
        val sessionRepositoryDefinition = SessionRepositoryDefinition(8)
        val sessionDefinition = BeanDefinition(rootQualifier, SessionRepository::class, null,
            sessionRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(sessionDefinition))
        val cardsRepositoryDefinition = CardsDefinition(5)
        val cardsDefinition = BeanDefinition(rootQualifier, CardsRepository::class, null,
            cardsRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(cardsDefinition))
        val corePaymentRepositoryDefinition = CorePaymentDefinition(4)
        val corePaymentDefinition = BeanDefinition(rootQualifier, CorePaymentRepository::class, null,
            corePaymentRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(corePaymentDefinition))
        val dashboardRepositoryDefinition = DefinitionLambdas(8)
        val dashboardDefinition = BeanDefinition(rootQualifier, DashboardRepository::class, null,
            dashboardRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(dashboardDefinition))
        val offerRepositoryDefinition = DefinitionDispatcher(9)
        val offerDefinition = BeanDefinition(rootQualifier, OfferRepository::class, null,
            offerRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(offerDefinition))
        val pricePlanCatalogRepositoryDefinition = PricePlanCatalogRepositoryDefinition(9)
        val pricePlanCatalogDefinition = BeanDefinition(rootQualifier, PricePlanCatalogRepository::class, null,
            pricePlanCatalogRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(pricePlanCatalogDefinition))
        val orderRepositoryDefinition = ModuleOptionsA(11)
        val orderDefinition = BeanDefinition(rootQualifier, OrderRepository::class, null,
            orderRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(orderDefinition))
        val regionsRepositoryDefinition = ModuleScopeOptions(3)
        val regionsDefinition = BeanDefinition(rootQualifier, RegionsRepository::class, null,
            regionsRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(regionsDefinition))
        val storiesRepositoryDefinition = ServiceDefinitionG(9)
        val storiesDefinition = BeanDefinition(rootQualifier, StoriesRepository::class, null,
            storiesRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(storiesDefinition))
        val settingsRepositoryDefinition = SettingsRepositoryDefinition(6)
        val settingsDefinition = BeanDefinition(rootQualifier, SettingsRepository::class, null,
            settingsRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(settingsDefinition))
        val subscriptionsRepositoryDefinition = AnalyticsDefinitionD(0.toByte(), 7)
        val subscriptionsDefinition = BeanDefinition(rootQualifier, SubscriptionsRepository::class, null,
            subscriptionsRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(subscriptionsDefinition))
        val profileRepositoryDefinition = ProfileRepositoryDefinition(0.toByte(), 6)
        val profileDefinition = BeanDefinition(rootQualifier, ProfileRepository::class, null,
            profileRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(profileDefinition))
        val preferencesRepositoryDefinition = PreferencesRepositoryDefinition(4)
        val preferencesDefinition = BeanDefinition(rootQualifier, PreferencesRepository::class, null,
            preferencesRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(preferencesDefinition))
        val appDatabaseDefinition = ApiClientDefinitionA(5)
        // The two databases are bound as singletons like the repositories, so every consumer
        // shares one AppDatabase and one StoriesDatabase instance for the container's lifetime.
        val appDatabaseBinding = BeanDefinition(rootQualifier, AppDatabase::class, null,
            appDatabaseDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(appDatabaseBinding))
        val storiesDatabaseDefinition = ApiClientDefinitionB(6)
        val storiesDatabaseBinding = BeanDefinition(rootQualifier, StoriesDatabase::class, null,
            storiesDatabaseDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(storiesDatabaseBinding))
        val storyDaoDefinition = StorageDefinitions(5)
        // StoryDao's factory is created and indexed in one expression; like the others it uses the
        // root qualifier and singleton kind.
        SingleInstanceFactory(BeanDefinition(rootQualifier, StoryDao::class, null, storyDaoDefinition, singleton)).also { module.indexPrimaryType(it) }
        val b2bDetailsRepositoryDefinition = ServiceDefinition(0.toByte(), 6)
        val b2bDetailsDefinition = BeanDefinition(rootQualifier, B2BDetailsRepository::class, null,
            b2bDetailsRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(b2bDetailsDefinition))
        val bonusRepositoryDefinition = BonusRepositoryDefinition(7)
        val bonusDefinition = BeanDefinition(rootQualifier, BonusRepository::class, null,
            bonusRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(bonusDefinition))
        val dataCollectionRepositoryDefinition = DataCollectionDefinition(0.toByte(), 9)
        val dataCollectionDefinition = BeanDefinition(rootQualifier, DataCollectionRepository::class, null,
            dataCollectionRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(dataCollectionDefinition))
        // The contact-phone block performs a declaration that takes options step by step. It
        // creates and indexes the singleton, runs the options lambda on its definition, then
        // updates the index with whatever the options changed.
        val contactPhoneOptions: (Any?) -> Any? = ContactPhoneRepositoryOptions(16)
        val contactPhoneRepositoryDefinition = ContactDefinitions.ContactPhone(2)
        // The factory is kept in a variable, unlike most bindings here, because the steps after
        // the first indexing need both the factory and its definition.
        val contactPhoneProvider = SingleInstanceFactory(BeanDefinition(rootQualifier,
            ContactPhoneRepositoryImpl::class, null, contactPhoneRepositoryDefinition, singleton)).also { module.indexPrimaryType(it) }
        val contactPhoneDefinition = contactPhoneProvider.beanDefinition
        // The qualifier is saved before the options run so that a change can be detected
        // afterwards. For example, if the options set a named qualifier where there was none, the
        // saved value is null and the new one is not, so the factory is indexed again under the
        // new key.
        val contactPhoneQualifier = contactPhoneDefinition.qualifier
        contactPhoneOptions(contactPhoneDefinition)
        // Options may change the qualifier or add bound types, so index again.
        if (contactPhoneDefinition.qualifier != contactPhoneQualifier) {
          module.indexPrimaryType(contactPhoneProvider)
        }
        // An empty list skips the loop. Otherwise each bound type gets its own key, built from
        // that type plus the definition's current qualifier and scope, and every key points at the
        // same factory, so resolving any of those types yields the one shared singleton.
        val noContactPhoneTypes = contactPhoneDefinition.secondaryTypes.isEmpty()
        // The mappings map is fetched once here and reused by the contact repository block below.
        val mappings = module.mappings
        if (!noContactPhoneTypes) {
          for (type in contactPhoneDefinition.secondaryTypes) {
            val mapping = indexKey(type, contactPhoneDefinition.qualifier,
                contactPhoneDefinition.scopeQualifier)
            mappings[mapping] = contactPhoneProvider
          }
        }
        // The contact repository goes through the same steps as the contact-phone block, with its
        // own options lambda and its own saved qualifier.
        val contactOptions: (Any?) -> Any? = ContactRepositoryOptions(9)
        val contactRepositoryDefinition = ContactDefinitions.Contact(2)
        val contactProvider = SingleInstanceFactory(BeanDefinition(rootQualifier,
            ContactRepositoryImpl::class, null, contactRepositoryDefinition, singleton)).also { module.indexPrimaryType(it) }
        val contactDefinition = contactProvider.beanDefinition
        val contactQualifier = contactDefinition.qualifier
        contactOptions(contactDefinition)
        if (contactDefinition.qualifier != contactQualifier) {
          module.indexPrimaryType(contactProvider)
        }
        // Uses the definition's state after its options ran, so any types those options bound are
        // the ones that get keys here.
        if (contactDefinition.secondaryTypes.isNotEmpty()) {
          for (type in contactDefinition.secondaryTypes) {
            val mapping = indexKey(type, contactDefinition.qualifier,
                contactDefinition.scopeQualifier)
            mappings[mapping] = contactProvider
          }
        }
        val notificationRepositoryDefinition = NotificationRepositoryDefinition(8)
        val notificationDefinition = BeanDefinition(rootQualifier, NotificationRepository::class, null,
            notificationRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(notificationDefinition))
        val chatRepositoryDefinition = ServiceDefinitions(7)
        val chatDefinition = BeanDefinition(rootQualifier, ChatRepository::class, null,
            chatRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(chatDefinition))
        val configRepositoryDefinition = NetworkDefinitions(6)
        val configDefinition = BeanDefinition(rootQualifier, ConfigRepository::class, null,
            configRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(configDefinition))
        val gamesRepositoryDefinition = GamesRepositoryDefinition(7)
        val gamesDefinition = BeanDefinition(rootQualifier, GamesRepository::class, null,
            gamesRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(gamesDefinition))
        val hitterRepositoryDefinition = HitterDefinition(4)
        // Hitter is the only binding in this branch declared with the factory kind and a
        // FactoryInstanceFactory. Every request builds a new HitterRepository instead of reusing
        // one.
        val factory = Kind.Factory
        val hitterDefinition = BeanDefinition(rootQualifier, HitterRepository::class, null,
            hitterRepositoryDefinition, factory)
        module.indexPrimaryType(FactoryInstanceFactory(hitterDefinition))
        val briretecRepositoryDefinition = BriretecRepositoryDefinition(0.toByte(), 6)
        val briretecDefinition = BeanDefinition(rootQualifier, BriretecRepository::class, null,
            briretecRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(briretecDefinition))
        // ConfigRepositoryImpl gets its own binding, separate from the ConfigRepository one above.
        // The two primary types produce different keys, so each type is resolved through its own
        // definition and creation lambda.
        val configRepositoryImplDefinition = ConfigRepositoryImplDefinition(9)
        val configImplDefinition = BeanDefinition(rootQualifier, ConfigRepositoryImpl::class, null,
            configRepositoryImplDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(configImplDefinition))
        val storageRepositoryDefinition = StorageRepositoryDefinition(10)
        val storageDefinition = BeanDefinition(rootQualifier, StorageRepository::class, null,
            storageRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(storageDefinition))
        val analyticsRepositoryDefinition = AnalyticsRepositoryDefinition(6)
        val analyticsDefinition = BeanDefinition(rootQualifier, AnalyticsRepository::class, null,
            analyticsRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(analyticsDefinition))
        val noticeRepositoryDefinition = NoticeRepositoryDefinition(9)
        // NoticeRepository and NewSettingsRepository are indexed the same way as StoryDao; the kind
        // passed is still singleton.
        SingleInstanceFactory(BeanDefinition(rootQualifier, NoticeRepository::class, null, noticeRepositoryDefinition,
            singleton)).also { module.indexPrimaryType(it) }
        val onboardingRepositoryDefinition = AppDefinitions(9)
        val onboardingDefinition = BeanDefinition(rootQualifier, OnboardingRepository::class, null,
            onboardingRepositoryDefinition, singleton)
        module.indexPrimaryType(SingleInstanceFactory(onboardingDefinition))
        val newSettingsDefinition = NewSettingsDefinition(7)
        SingleInstanceFactory(BeanDefinition(rootQualifier, NewSettingsRepository::class, null, newSettingsDefinition,
            singleton)).also { module.indexPrimaryType(it) }
        // This branch only registers bindings and sets no created-at-start flag, so no instance
        // exists until something resolves its type.
        Unit
      }
      
      10 -> {
        val definition = `$receiver` as BeanDefinition<*>
        // Adds ErrorReporter as one more type this definition can be resolved by, in the same way
        // as branches 2 and 8.
        definition.secondaryTypes = definition.secondaryTypes + ErrorReporter::class
        Unit
      }
      
      11 -> {
        val module = `$receiver` as Module
        val internetHomeFactory = WeldeTecDefinitions.InternetHomeFactory(2)
        // Uses the same root scope qualifier and the same empty own qualifier as branch 9, so each
        // view model is looked up by its class alone.
        val rootQualifier = named("_root_")
        // The factory kind with FactoryInstanceFactory means each request builds a new view model.
        // The container keeps no instance, so state lives only in the object the caller holds.
        val factory = Kind.Factory
        val internetHomeDefinition = BeanDefinition(rootQualifier, InternetHomeViewModel::class, null,
            internetHomeFactory, factory)
        // Every view model in this branch goes through the same build, wrap and index steps
        // without an options step, so none gains extra bound types.
        module.indexPrimaryType(FactoryInstanceFactory(internetHomeDefinition))
        val internetOrderFactory = WeldeTecDefinitions.InternetOrderFactory(2)
        val internetOrderDefinition = BeanDefinition(rootQualifier, InternetOrderViewModel::class, null,
            internetOrderFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(internetOrderDefinition))
        val addressCheckFactory = WeldeTecDefinitions.AddressCheckFactory(2)
        val addressCheckDefinition = BeanDefinition(rootQualifier, AddressCheckViewModel::class, null,
            addressCheckFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(addressCheckDefinition))
        val solsaRixDetailsFactory = WeldeTecDefinitions.SolsaRixDetailsFactory(2)
        val solsaRixDetailsDefinition = BeanDefinition(rootQualifier, SolsaRixDetailsViewModel::class, null,
            solsaRixDetailsFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(solsaRixDetailsDefinition))
        val telbeRaFactory = WeldeTecDefinitions.TelbeRaFactory(2)
        val telbeRaDefinition = BeanDefinition(rootQualifier, TelbeRaViewModel::class, null,
            telbeRaFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(telbeRaDefinition))
        val internetServiceFactory = WeldeTecDefinitions.InternetServiceFactory(2)
        val internetServiceDefinition = BeanDefinition(rootQualifier, InternetServiceViewModel::class, null,
            internetServiceFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(internetServiceDefinition))
        val tariffListFactory = WeldeTecDefinitions.TariffListFactory(2)
        val tariffListDefinition = BeanDefinition(rootQualifier, TariffListViewModel::class, null,
            tariffListFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(tariffListDefinition))
        val tariffDetailsFactory = WeldeTecDefinitions.TariffDetailsFactory(2)
        val tariffDetailsDefinition = BeanDefinition(rootQualifier, TariffDetailsViewModel::class, null,
            tariffDetailsFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(tariffDetailsDefinition))
        val serviceSettingsFactory = WeldeTecDefinitions.ServiceSettingsFactory(2)
        val serviceSettingsDefinition = BeanDefinition(rootQualifier, ServiceSettingsViewModel::class, null,
            serviceSettingsFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(serviceSettingsDefinition))
        val connectionStatusFactory = WeldeTecDefinitions.ConnectionStatusFactory(2)
        val connectionStatusDefinition = BeanDefinition(rootQualifier, ConnectionStatusViewModel::class, null,
            connectionStatusFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(connectionStatusDefinition))
        val paymentFactory = WeldeTecDefinitions.PaymentFactory(2)
        // PaymentViewModel, like TariffListViewModel above, is imported from a package outside the
        // internet ones, yet it is registered here with the same factory kind and root scope.
        val paymentDefinition = BeanDefinition(rootQualifier, PaymentViewModel::class, null,
            paymentFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(paymentDefinition))
        val paymentHistoryFactory = WeldeTecDefinitions.PaymentHistoryFactory(2)
        val paymentHistoryDefinition = BeanDefinition(rootQualifier, PaymentHistoryViewModel::class, null,
            paymentHistoryFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(paymentHistoryDefinition))
        val autoPaymentFactory = WeldeTecDefinitions.AutoPaymentFactory(2)
        val autoPaymentDefinition = BeanDefinition(rootQualifier, AutoPaymentViewModel::class, null,
            autoPaymentFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(autoPaymentDefinition))
        val contractStatusFactory = WeldeTecDefinitions.ContractStatusFactory(2)
        val contractStatusDefinition = BeanDefinition(rootQualifier, ContractStatusViewModel::class, null,
            contractStatusFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(contractStatusDefinition))
        val passwordFactory = WeldeTecDefinitions.PasswordFactory(2)
        val passwordDefinition = BeanDefinition(rootQualifier, PasswordViewModel::class, null,
            passwordFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(passwordDefinition))
        val contactNumberFactory = WeldeTecDefinitions.ContactNumberFactory(2)
        val contactNumberDefinition = BeanDefinition(rootQualifier, ContactNumberViewModel::class, null,
            contactNumberFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(contactNumberDefinition))
        val contactNumberConfirmFactory = WeldeTecDefinitions.ContactNumberConfirmFactory(2)
        val contactNumberConfirmDefinition = BeanDefinition(rootQualifier, ContactNumberConfirmViewModel::class,
            null, contactNumberConfirmFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(contactNumberConfirmDefinition))
        val constructorFactory = WeldeTecDefinitions.ConstructorFactory(2)
        val constructorDefinition = BeanDefinition(rootQualifier, ConstructorViewModel::class, null,
            constructorFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(constructorDefinition))
        val equipmentFactory = WeldeTecDefinitions.EquipmentFactory(2)
        val equipmentDefinition = BeanDefinition(rootQualifier, EquipmentViewModel::class, null,
            equipmentFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(equipmentDefinition))
        val tvPackagesFactory = WeldeTecDefinitions.TvPackagesFactory(2)
        val tvPackagesDefinition = BeanDefinition(rootQualifier, TvPackagesViewModel::class, null,
            tvPackagesFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(tvPackagesDefinition))
        val serviceHistoryFactory = WeldeTecDefinitions.ServiceHistoryFactory(2)
        val serviceHistoryDefinition = BeanDefinition(rootQualifier, ServiceHistoryViewModel::class, null,
            serviceHistoryFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(serviceHistoryDefinition))
        val speedChangeFactory = WeldeTecDefinitions.SpeedChangeFactory(2)
        val speedChangeDefinition = BeanDefinition(rootQualifier, SpeedChangeViewModel::class, null,
            speedChangeFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(speedChangeDefinition))
        val constructorOptionsFactory = WeldeTecDefinitions.ConstructorOptionsFactory(2)
        val constructorOptionsDefinition = BeanDefinition(rootQualifier, ConstructorOptionsViewModel::class, null,
            constructorOptionsFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(constructorOptionsDefinition))
        val constructorSummaryFactory = WeldeTecDefinitions.ConstructorSummaryFactory(2)
        val constructorSummaryDefinition = BeanDefinition(rootQualifier, ConstructorSummaryViewModel::class, null,
            constructorSummaryFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(constructorSummaryDefinition))
        val constructorAddressFactory = WeldeTecDefinitions.ConstructorAddressFactory(2)
        val constructorAddressDefinition = BeanDefinition(rootQualifier, ConstructorAddressViewModel::class, null,
            constructorAddressFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(constructorAddressDefinition))
        val constructorCheckFactory = WeldeTecDefinitions.ConstructorCheckFactory(2)
        val constructorCheckDefinition = BeanDefinition(rootQualifier, ConstructorCheckViewModel::class, null,
            constructorCheckFactory, factory)
        module.indexPrimaryType(FactoryInstanceFactory(constructorCheckDefinition))
        val requestFactory = WeldeTecDefinitions.RequestFactory(2)
        // RequestViewModel is the only one indexed through the factory it creates; the kind is
        // still factory under the root qualifier.
        FactoryInstanceFactory(BeanDefinition(rootQualifier, RequestViewModel::class, null, requestFactory, factory)).also { module.indexPrimaryType(it) }
        // Returns Unit once every view model binding in this branch has a key in the module's
        // mappings.
        Unit
      }
      
      12 -> {
        // Passes the Throwable to NumberPurchaseLoaderViewModel.handleError and returns that
        // call's result unchanged, so this branch's result type is whatever handleError returns.
        NumberPurchaseLoaderViewModel.handleError(`$receiver` as Throwable)
      }
      
      13 -> {
        // Passes the Subscriber to CSAUserDataInfoViewModel.handleSubscriber and returns its
        // result unchanged.
        CSAUserDataInfoViewModel.handleSubscriber(`$receiver` as Subscriber)
      }
      
      14 -> {
        `$receiver` as String
        // Accepts every String, the empty string included, by returning true without reading it;
        // used as a predicate, it filters nothing out.
        true
      }
      
      15 -> {
        val definition = `$receiver` as BeanDefinition<*>
        // Adds RatingDataHandler as an extra type for the definition, so a lookup by that type
        // reaches the same instance once the secondary types are indexed.
        definition.secondaryTypes = definition.secondaryTypes + RatingDataHandler::class
        Unit
      }
      
      else -> {
        // Reached for every id not matched above, for example 16 or -1. With such an id, any
        // BeanDefinition argument gains ScreenContract as an extra type rather than causing an
        // error.
        val definition = `$receiver` as BeanDefinition<*>
        definition.secondaryTypes = definition.secondaryTypes + ScreenContract::class
        Unit
      }
    }
  }
}
