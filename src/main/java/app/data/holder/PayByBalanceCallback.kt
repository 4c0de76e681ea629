/*
 * Implements one Function1 whose behaviour is picked by the integer kind given at construction, so
 * a single class can stand in for many small lambdas. Eight kinds take a Koin BeanDefinition and
 * append one secondary type to it, returning Unit. Kinds 2, 7, 8 and 9 take a Koin Module and fill
 * it with definitions by wrapping each BeanDefinition in an instance factory and indexing its
 * primary type. Where an options object is attached, it runs after that first indexing, and
 * anything it changed is indexed again. The remaining kinds cast their argument to a Compose or
 * screen type and return a grid span, set a test tag, build a list, pair a value with null or draw
 * a background; kind is fixed for the object's life and no state is kept between calls.
 */
package app.data.holder

import org.koin.core.qualifier.named
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.account2.AccountViewModel
import app.accountchange.AccountChangeViewModel
import addaccount.AddAccountViewModel
import my.beeline.hub.ui.oldsettings.velviren.VelvirenViewModel
import app.dorleren.di.DorleRenDefinitions
import app.dorleren.domain.GalravelInteractor
import app.dorleren.domain.GalravelPeriodMapper
import app.dorleren.ui.DorleRenViewModel
import app.dorleren.ui.ContentFactory
import app.dorleren.ui.ContentProviderFactory
import app.dorleren.ui.DefaultDorleRenComponent
import app.balance.BalanceCache
import my.beeline.hub.ui.balance_transfer.BalanceTransferViewModel
import app.balancetransfer.ContactsViewModel
import app.beeline.BeelineViewModel
import app.beeline.bridge.ServicePaymentViewModel
import app.transport2.DorteDorViewModel as VelviViaDorteDorViewModel
import dortedor.CatalogViewModel2
import app.dortedor.details.ListViewModel
import dortedor.services.CategoriesViewModel
import app.dortedor2.DorteDorViewModel2
import app.birthdate.BirthDateLambda
import borrowmoney.BorrowMoneyViewModel
import app.bridge.QrPaymentViewModel
import app.callbacks.QrConfirmViewModel
import callbacks2.ConfirmAction
import app.callbacks5.PaymentViewModel2
import app.clicks.DorteDorViewModel
import app.componentbindings.ComponentBindings
import confirm.ConfirmViewModel
import app.contentbindings.ContentBindings
import app.country.CountryViewModel
import synomex.OrderDialogViewModel
import app.datasource.AccountDataSource
import app.datasource.ShowcaseApi
import app.datasource.ShowcasePublicApi
import app.detailing.offers.DetailingOffersViewModel
import app.galravel.data.GalravelRepository
import app.galravel.data.GalravelStore
import app.devicedata.DeviceDataCollector
import app.di.ContainerConfig
import app.di.definitions.DataModuleDefinition
import di2.DefinitionsFactory
import app.di.HitterDefinition
import app.di.definitions.NetworkDefinitions
import app.di.definitions.ServiceDefinitions
import my.beeline.hub.di.weldetec.weldeTecModule
import app.di.modules.AuthDefinitions
import app.di.modules.ConfigRepositoryDefinition
import app.di.modules.ModuleBindings
import app.di.modules.OtpDefinition
import app.di.modules.SelfServiceModules
import app.di.modules.ServiceDefinition
import app.di13.ModuleDefinition
import app.di15.ServiceDefinitions as MjServiceDefinitions
import app.di18.BriretecDefinition
import app.di2.UnreadMessagesDefinition
import app.di27.StorageDefinitions
import app.di30.ServiceProvider
import app.di33.AppModule2
import app.di33.AppModule3
import app.di33.AppModules2
import app.di33.CommonModule
import app.di33.DataModule
import app.di33.PaymentModule
import app.di33.RepositoryDefinitions
import app.di33.SingleBindingModule
import app.di33.ViewModelDefinitions
import app.di33.ViewModelModule
import app.di33.RepositoryModule
import my.beeline.hub.ui.dashboard.di.dashboardModule
import app.dispatch.FileSharingViewModel
import app.drawing.DrawUtils
import servicecatalog.EditorModel
import app.extra.ExtraModule
import app.favorites.FavoritesViewModel as AppFavoritesViewModel
import ui.velviViaServices.DorteDorServiceViewModel
import app.telnero.TelneRoViewModel
import app.history.HistoryViewModel
import app.insurance.InsuranceViewModel
import app.invoice.ViewModelState
import app.koinsupport.FactoryRegistrar
import app.lambdas.ParserDefinition
import app.languagebindings.LanguageChooserBindings
import app.languagechooser.di.LanguageChooserDefinitions
import app.languages.LanguageNavigator
import app.languages.LanguageRouter
import app.languages.LanguageStore
import messenger2.MessengerViewModel
import navigation.ActionCallback
import app.navigation2.DeeplinkComponentFactory
import offers.SpecialOffersLoader
import onboarding.languagechooser.DefaultLanguageChooserComponentFactory
import onboarding.languagechooser.LanguageChooserViewModel
import app.onetime.OneTimeServiceViewModel
import auth.otp.OtpInteractor
import app.otp2.OtpViewModel
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceViewModel
import payment.transfer.PhonePaymentViewModel
import app.ui.actions.PricePlanUsagesViewModel
import app.productdetails.ComponentFactory
import push.PushReportInteractorImpl
import rating.SurveyDialog
import app.regionselect.RegionSelectViewModel
import roaming.ui.RoamingViewModel
import service.search.ServiceSearchViewModel
import app.servicepayment.ServiceFormViewModel
import app.services.AmountFormatter
import app.services.ChatTokenFetcher
import app.services.ContactModelLoader
import app.options.ExchangeBalanceHolder
import app.services.WordPredictor
import servicestatus.ReceiptPresenter
import sim2card.confirm.WebViewModel
import app.singles.SingleRegistrar
import my.beeline.hub.sebdomain.order_factory.OrderInteractor
import app.sources.LoggerSource
import my.beeline.hub.ui.showcase.feature.stories.StoriesViewModel
import app.storebindings.StoreBindings
import app.subscriptions2.SubscriptionsViewModel
import app.tariff2.SuperPowerScreen
import app.tasks.CrashReportingHelper
import app.transfer.ui.ServiceFormViewModel as TransferServiceFormViewModel
import my.beeline.hub.ui.beeline_pay_services.banners.BannersViewModel
import ui.favorites.FavoritesViewModel
import app.ui.handlers.DorteDorServiceCategoriesViewModel
import app.ui.telnero.TelneRoUiViewModel
import app.ui.managecards.ManageCardsViewModel
import app.ui.navigation.NavigationViewModel
import ui.onboarding.OnboardingViewModel
import app.ui.usersettings.UserSettingsViewModel
import app.ui2.ModuleRegistrar
import app.valuepicker.ui.ServicePaymentViewModel as ValuePickerServicePaymentViewModel
import webview.LinkHandlerViewModel
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.notifications.NotificationsApi
import my.beeline.hub.data.notifications.NotificationsRepository
import my.beeline.hub.data.notifications.UnreadMessagesCountSource
import my.beeline.hub.data.stories.models.UpdateShowcaseStoriesObserver
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Koin module bodies, definition options and small Compose lambdas, selected by [kind].
 */
@OptIn(KoinInternalApi::class)
class PayByBalanceCallback(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Dispatches on kind with a when expression. Each branch first casts p1 to the type it needs,
     * so an argument of the wrong type, or null, makes that cast throw before any work is done.
     * Any kind outside 0 to 15, negative values included, falls to the else branch and is treated
     * as a drawing call.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Acts as an options block on a definition. secondaryTypes is replaced with a new list
            // ending in MessengerViewModel, so the definition can also be resolved as that type
            // once its secondary types are written into the module's mappings, as the loops
            // further down do for their own definitions. Calling it twice on one definition lists
            // the type twice; reindexing then just writes the same key to the same factory again.
            val definition = p1 as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + MessengerViewModel::class
            // Unit is returned explicitly because the when is an expression and every branch must
            // yield a value for the Any? result.
            Unit
        }
        1 -> {
            val definition = p1 as BeanDefinition<*>
            // Same pattern as kind 0, with ComponentFactory appended as the extra lookup type.
            definition.secondaryTypes = definition.secondaryTypes + ComponentFactory::class
            Unit
        }
        2 -> {
            // Builds the galravel module in place. The module passed in is mutated and the branch
            // returns Unit, so the caller must keep its own reference to the module.
            val module = p1 as Module
            // named("_root_") is the qualifier Koin uses for its root scope. It is passed as the
            // first BeanDefinition argument, the scope qualifier, while the third argument, the
            // definition's own qualifier, is null in every definition built here.
            val rootQualifier = named("_root_")
            // Galravel repository is a singleton at the root scope, so every resolution in
            // this module shares one instance.
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, GalravelRepository::class, null, MjServiceDefinitions(0, 1), Kind.Singleton)))

            // The options for the component are created first but invoked only after the factory
            // is already indexed under its primary type.
            val componentOptions = ComponentBindings(2)
            // A Kind.Factory definition gives a new DefaultDorleRenComponent on every resolution.
            // The also block indexes it immediately and still returns the factory for the option
            // handling that follows.
            val componentFactory = FactoryInstanceFactory(
                BeanDefinition(rootQualifier, DefaultDorleRenComponent::class, null, DorleRenDefinitions.ComponentDefinition(2), Kind.Factory)
            ).also { module.indexPrimaryType(it) }
            // The options edit this definition in place, and the factory already stored in the
            // module holds it, so no new wrapper is needed for their edits to take effect.
            val componentDefinition = componentFactory.beanDefinition
            // The qualifier is captured before the options run so that a change can be detected
            // afterwards. Because the starting qualifier is null, any qualifier the options set
            // counts as a change.
            val componentQualifier = componentDefinition.qualifier
            componentOptions.invoke(componentDefinition)
            // The options may change the qualifier or add secondary types, so both are indexed again.
            if (componentDefinition.qualifier != componentQualifier) {
                // Indexing again writes the factory under the key built from the new qualifier.
                // The entry made under the original null-qualifier key stays in the map.
                module.indexPrimaryType(componentFactory)
            }
            // mappings is read once and reused for all three options-bearing factories in this
            // block.
            val mappings = module.mappings
            // indexKey combines type, qualifier and scope qualifier, so each secondary type gets
            // its own entry pointing at the same factory, and an existing entry under that key is
            // overwritten. With no secondary types the loop does nothing.
            if (componentDefinition.secondaryTypes.isNotEmpty()) {
                for (type in componentDefinition.secondaryTypes) {
                    mappings[indexKey(type, componentDefinition.qualifier, componentDefinition.scopeQualifier)] = componentFactory
                }
            }

            // ContentFactory follows the same register, run options, reindex sequence, with
            // ModuleBindings as its options object.
            val contentFactoryOptions = ModuleBindings(2)
            val contentFactoryFactory = FactoryInstanceFactory(
                BeanDefinition(rootQualifier, ContentFactory::class, null, DorleRenDefinitions.ContentFactoryDefinition(2), Kind.Factory)
            ).also { module.indexPrimaryType(it) }
            val contentFactoryDefinition = contentFactoryFactory.beanDefinition
            val contentFactoryQualifier = contentFactoryDefinition.qualifier
            // Invoking the options mutates contentFactoryDefinition directly; its return value is
            // not used.
            contentFactoryOptions.invoke(contentFactoryDefinition)
            if (contentFactoryDefinition.qualifier != contentFactoryQualifier) {
                module.indexPrimaryType(contentFactoryFactory)
            }
            if (contentFactoryDefinition.secondaryTypes.isNotEmpty()) {
                for (type in contentFactoryDefinition.secondaryTypes) {
                    mappings[indexKey(type, contentFactoryDefinition.qualifier, contentFactoryDefinition.scopeQualifier)] = contentFactoryFactory
                }
            }

            // The same sequence again for ContentProviderFactory, with ContentBindings as the
            // options.
            val contentProviderOptions = ContentBindings(2)
            val contentProviderFactory = FactoryInstanceFactory(
                BeanDefinition(rootQualifier, ContentProviderFactory::class, null, DorleRenDefinitions.ContentProviderDefinition(2), Kind.Factory)
            ).also { module.indexPrimaryType(it) }
            val contentProviderDefinition = contentProviderFactory.beanDefinition
            val contentProviderQualifier = contentProviderDefinition.qualifier
            contentProviderOptions.invoke(contentProviderDefinition)
            if (contentProviderDefinition.qualifier != contentProviderQualifier) {
                module.indexPrimaryType(contentProviderFactory)
            }
            if (contentProviderDefinition.secondaryTypes.isNotEmpty()) {
                for (type in contentProviderDefinition.secondaryTypes) {
                    mappings[indexKey(type, contentProviderDefinition.qualifier, contentProviderDefinition.scopeQualifier)] = contentProviderFactory
                }
            }

            // These three factories carry no options, so indexing the primary type is all they
            // need.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DorleRenViewModel.Factory::class, null, DorleRenDefinitions.ViewModelFactoryDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, GalravelInteractor::class, null, DorleRenDefinitions.InteractorDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, GalravelPeriodMapper::class, null, DorleRenDefinitions.MapperDefinition(2), Kind.Factory)))

            // The store is the only options-bearing singleton here. Because the options run
            // against a SingleInstanceFactory, every type or qualifier they add still leads to the
            // same single cached GalravelStore.
            val storeOptions = StoreBindings(1)
            val storeFactory = SingleInstanceFactory(
                BeanDefinition(rootQualifier, GalravelStore::class, null, DorleRenDefinitions.StoreDefinition(2), Kind.Singleton)
            ).also { module.indexPrimaryType(it) }
            val storeDefinition = storeFactory.beanDefinition
            val storeQualifier = storeDefinition.qualifier
            storeOptions.invoke(storeDefinition)
            if (storeDefinition.qualifier != storeQualifier) {
                module.indexPrimaryType(storeFactory)
            }
            if (storeDefinition.secondaryTypes.isNotEmpty()) {
                for (type in storeDefinition.secondaryTypes) {
                    mappings[indexKey(type, storeDefinition.qualifier, storeDefinition.scopeQualifier)] = storeFactory
                }
            }
            Unit
        }
        3 -> {
            // Acts as a grid span lambda. It returns a span equal to maxLineSpan, so the item
            // fills a whole row whatever the column count: with 3 columns maxLineSpan is 3, and
            // the item takes all three.
            val scope = p1 as LazyGridItemSpanScope
            GridItemSpan(scope.maxLineSpan)
        }
        4 -> {
            // Options block that appends DeeplinkComponentFactory to the definition's secondary
            // types.
            val definition = p1 as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + DeeplinkComponentFactory::class
            Unit
        }
        5 -> {
            // Options block that appends ConfirmAction, so the bound instance can also be
            // requested under that type.
            val definition = p1 as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + ConfirmAction::class
            Unit
        }
        6 -> {
            // Semantics block that sets the test tag on the receiver, so UI tests can find the
            // node by that string. It returns Unit because a semantics block has no result.
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.testTag = "favorite_service_item"
            Unit
        }
        7 -> {
            // Builds the language chooser module. Like kind 2, it mutates the module it is given
            // and returns Unit.
            val module = p1 as Module
            val rootQualifier = named("_root_")
            // Store, router, navigator and dependencies are factories with no options. Each
            // resolution makes a fresh object, and one primary index entry per type is enough.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LanguageStore::class, null, LanguageChooserDefinitions.StoreDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LanguageRouter::class, null, LanguageChooserDefinitions.RouterDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LanguageNavigator::class, null, LanguageChooserDefinitions.NavigatorDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LanguageChooserViewModel.Dependencies::class, null, LanguageChooserDefinitions.DependenciesDefinition(2), Kind.Factory)))

            // LanguageChooserBindings is the only options object in this module and applies to the
            // component factory definition.
            val componentFactoryOptions = LanguageChooserBindings(2)
            val componentFactory = FactoryInstanceFactory(
                BeanDefinition(rootQualifier, DefaultLanguageChooserComponentFactory::class, null, LanguageChooserDefinitions.ComponentFactoryDefinition(2), Kind.Factory)
            ).also { module.indexPrimaryType(it) }
            val componentDefinition = componentFactory.beanDefinition
            val componentQualifier = componentDefinition.qualifier
            // Options run after registration, like the component options in the galravel
            // module, so the same reindex check follows.
            componentFactoryOptions.invoke(componentDefinition)
            // The options may change the qualifier or add secondary types, so both are indexed again.
            if (componentDefinition.qualifier != componentQualifier) {
                module.indexPrimaryType(componentFactory)
            }
            if (componentDefinition.secondaryTypes.isNotEmpty()) {
                for (type in componentDefinition.secondaryTypes) {
                    // Unlike kind 2, the map is read through module.mappings inside the loop
                    // rather than from a local; the result is still one entry per secondary type.
                    module.mappings[indexKey(type, componentDefinition.qualifier, componentDefinition.scopeQualifier)] = componentFactory
                }
            }
            Unit
        }
        8 -> {
            // Builds the aggregate module. includes records the twelve listed modules so that
            // loading this module also loads them, and the definitions below are added to this
            // module itself.
            val module = p1 as Module
            module.includes(
                AppModules2.koinModule, AppModule2.module, AppModule3.module, ViewModelModule.module,
                weldeTecModule, dashboardModule, ExtraModule.module, CommonModule.module,
                DataModule.module, PaymentModule.module, RepositoryModule.module, SingleBindingModule.singleModule
            )
            val rootQualifier = named("_root_")
            // Each view model here is a factory with no options, so every resolution builds a new
            // instance and only its primary type is indexed. The type registered is fixed by the
            // second BeanDefinition argument, not by the name of the definition class, and every
            // definition object receives 2.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ManageCardsViewModel::class, null, ViewModelDefinitions.CardsViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, VelvirenViewModel::class, null, ViewModelDefinitions.CorePaymentViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, SubscriptionsViewModel::class, null, ViewModelDefinitions.SubscriptionsViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, InsuranceViewModel::class, null, ViewModelDefinitions.InsuranceViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PricePlanUsagesViewModel::class, null, ViewModelDefinitions.ContextViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, RoamingViewModel::class, null, ViewModelDefinitions.WalletViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DetailingOffersViewModel::class, null, ViewModelDefinitions.PreferencesOnlyViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, AccountChangeViewModel::class, null, ViewModelDefinitions.AuthAccountViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, AddAccountViewModel::class, null, ViewModelDefinitions.UserAccountViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LinkHandlerViewModel::class, null, ViewModelDefinitions.UserPreferencesTutorialViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, CountryViewModel::class, null, ViewModelDefinitions.UserSessionViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, OrderDialogViewModel::class, null, ViewModelDefinitions.OrderViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, AccountViewModel::class, null, ViewModelDefinitions.AccountViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, UserSettingsViewModel::class, null, ViewModelDefinitions.SettingsViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, BeelineViewModel::class, null, ViewModelDefinitions.TutorialViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, BalanceTransferViewModel::class, null, ViewModelDefinitions.UserSettingsViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ContactsViewModel::class, null, ViewModelDefinitions.EmptyStateViewModelDefinition(2), Kind.Factory)))
            // OneTimeServiceViewModel's definition is built here but is passed, with the module,
            // to DrawUtils.declareDefinition instead of being wrapped and indexed inline like its
            // neighbours.
            DrawUtils.declareDefinition(BeanDefinition(rootQualifier, OneTimeServiceViewModel::class, null, ViewModelDefinitions.ProfileViewModelDefinition(2), Kind.Factory), module)
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, BirthDateLambda::class, null, ViewModelDefinitions.AuthViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, OnboardingViewModel::class, null, ViewModelDefinitions.OnboardingViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, QrPaymentViewModel::class, null, ViewModelDefinitions.DorteDorPaymentViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PaymentViewModel2::class, null, ViewModelDefinitions.PreferencesCardViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, QrConfirmViewModel::class, null, ViewModelDefinitions.PreferencesFactoryViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DorteDorViewModel2::class, null, ViewModelDefinitions.DorteDorHistoryViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, FileSharingViewModel::class, null, ViewModelDefinitions.PreferencesNotificationViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DorteDorServiceCategoriesViewModel::class, null, ViewModelDefinitions.DorteDorFeedbackViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, CategoriesViewModel::class, null, ViewModelDefinitions.DorteDorOffersViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, FavoritesViewModel::class, null, ViewModelDefinitions.DorteDorUserViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, AppFavoritesViewModel::class, null, ViewModelDefinitions.DorteDorServicesViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, EditorModel::class, null, ViewModelDefinitions.DorteDorBalanceViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, CatalogViewModel2::class, null, ViewModelDefinitions.DorteDorCategoryViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ServicePaymentViewModel::class, null, ViewModelDefinitions.DorteDorHomeViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PhonePaymentViewModel::class, null, ViewModelDefinitions.DorteDorMainViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, RegionSelectViewModel::class, null, ViewModelDefinitions.PreferencesAndTicketsViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ServiceFormViewModel::class, null, ViewModelDefinitions.DorteDorPreferencesViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DorteDorViewModel::class, null, ViewModelDefinitions.DorteDorProfileViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ServiceSearchViewModel::class, null, ViewModelDefinitions.DorteDorPreferencesCardViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DorteDorServiceViewModel::class, null, ViewModelDefinitions.EmptyViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, HistoryViewModel::class, null, ViewModelDefinitions.DorteDorCardsViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ListViewModel::class, null, ViewModelDefinitions.DorteDorTicketsViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, TransferServiceFormViewModel::class, null, ViewModelDefinitions.DorteDorDashboardViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, StoriesViewModel::class, null, ViewModelDefinitions.PreferencesTicketsViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, VelviViaDorteDorViewModel::class, null, ViewModelDefinitions.DorteDorDashboardOrdersViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, BalanceViewModel::class, null, ViewModelDefinitions.DorteDorDashboardPaymentViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, WebViewModel::class, null, ViewModelDefinitions.DorteDorDashboardBalanceViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, OtpViewModel::class, null, ViewModelDefinitions.DorteDorDashboardServicesViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ValuePickerServicePaymentViewModel::class, null, ViewModelDefinitions.DorteDorDashboardHistoryViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ConfirmViewModel::class, null, ViewModelDefinitions.DorteDorPreferencesOffersViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReceiptPresenter::class, null, ViewModelDefinitions.DorteDorPreferencesHistoryViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ViewModelState::class, null, ViewModelDefinitions.DashboardPreferencesViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, TelneRoUiViewModel::class, null, ViewModelDefinitions.TelneRoCategoryViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, TelneRoViewModel::class, null, ViewModelDefinitions.TelneRoTicketsUserViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, NavigationViewModel::class, null, ViewModelDefinitions.TelneRoTicketsViewModelDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, BannersViewModel::class, null, ViewModelDefinitions.DorteDorNotificationViewModelDefinition(2), Kind.Factory)))
            // BorrowMoneyViewModel, the last definition in this block, takes the same route
            // through DrawUtils.declareDefinition.
            DrawUtils.declareDefinition(BeanDefinition(rootQualifier, BorrowMoneyViewModel::class, null, ViewModelDefinitions.PreferencesUserSettingsViewModelDefinition(2), Kind.Factory), module)
            Unit
        }
        9 -> {
            // Builds a data-layer module in which every definition except SpecialOffersLoader is a
            // singleton. Each of these is created at most once by its SingleInstanceFactory and
            // then reused for later resolutions.
            val module = p1 as Module
            val rootQualifier = named("_root_")
            // The definition objects come from many different classes with differing integer
            // arguments. The registered type is the BeanDefinition's second argument in every
            // case.
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ExchangeBalanceHolder::class, null, DataModuleDefinition(5), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, BalanceCache::class, null, MjServiceDefinitions(0, 5), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AmountFormatter::class, null, ParserDefinition(0, 4), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, LoggerSource::class, null, RepositoryDefinitions.LimitsRepositoryDefinition(2), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, OrderInteractor::class, null, StorageDefinitions(2), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ContactModelLoader::class, null, ServiceDefinition(0, 4), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ChatTokenFetcher::class, null, AuthDefinitions(3), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, WordPredictor::class, null, ModuleRegistrar(5), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, OtpInteractor::class, null, OtpDefinition(0, 6), Kind.Singleton)))

            // SelfServiceModules(15) is the options object for PushReportInteractorImpl. It is
            // applied after the singleton is indexed and is followed by the same reindex steps
            // used in kinds 2 and 7.
            val pushReportOptions = SelfServiceModules(15)
            val pushReportFactory = SingleInstanceFactory(
                BeanDefinition(rootQualifier, PushReportInteractorImpl::class, null, RepositoryDefinitions.ServiceDefinition(2), Kind.Singleton)
            ).also { module.indexPrimaryType(it) }
            val pushReportDefinition = pushReportFactory.beanDefinition
            val pushReportQualifier = pushReportDefinition.qualifier
            pushReportOptions.invoke(pushReportDefinition)
            // The options may change the qualifier or add secondary types, so both are indexed again.
            if (pushReportDefinition.qualifier != pushReportQualifier) {
                module.indexPrimaryType(pushReportFactory)
            }
            if (pushReportDefinition.secondaryTypes.isNotEmpty()) {
                for (type in pushReportDefinition.secondaryTypes) {
                    module.mappings[indexKey(type, pushReportDefinition.qualifier, pushReportDefinition.scopeQualifier)] = pushReportFactory
                }
            }

            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ShowcaseApi::class, null, DefinitionsFactory(5), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ShowcasePublicApi::class, null, ServiceDefinitions(4), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AccountDataSource::class, null, NetworkDefinitions(3), Kind.Singleton)))
            // SpecialOffersLoader is the only factory here, so each resolution gets a new loader
            // while everything else in the module is shared.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, SpecialOffersLoader::class, null, ContainerConfig(4), Kind.Factory)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, UnreadMessagesCountSource::class, null, UnreadMessagesDefinition(5), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, UpdateShowcaseStoriesObserver::class, null, HitterDefinition(2), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationsRepository::class, null, BriretecDefinition(0, 4), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationSystemService::class, null, ModuleDefinition(5), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationsApi::class, null, ConfigRepositoryDefinition(6), Kind.Singleton)))
            // DeviceDataCollector's singleton definition is passed, with the module, to
            // CrashReportingHelper.registerCallback rather than being indexed directly.
            CrashReportingHelper.registerCallback(BeanDefinition(rootQualifier, DeviceDataCollector::class, null, RepositoryDefinitions.DataCollectionDefinition(2), Kind.Singleton), module)
            Unit
        }
        10 -> {
            // Options block that appends ServiceProvider to the definition's secondary types.
            val definition = p1 as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + ServiceProvider::class
            Unit
        }
        11 -> {
            val definition = p1 as BeanDefinition<*>
            // Options block that appends the nested SuperPowerScreen.Factory type.
            definition.secondaryTypes = definition.secondaryTypes + SuperPowerScreen.Factory::class
            Unit
        }
        // Forwards to NumbersViewModel.buildSearchListItems and returns its result. The cast to
        // List<Nothing> is unchecked: generics are erased at runtime, so any List passes the cast
        // and only a non-List argument throws here.
        12 -> NumbersViewModel.buildSearchListItems(p1 as List<Nothing>)
        13 -> {
            // Wraps the MessageScreen in a Pair whose second value is always null, giving a
            // Pair<MessageScreen, Nothing?>.
            val deliveryTypeMessageScreen = p1 as MessageScreen
            Pair(deliveryTypeMessageScreen, null)
        }
        14 -> {
            val definition = p1 as BeanDefinition<*>
            // Options block that appends ActionCallback to the definition's secondary types.
            definition.secondaryTypes = definition.secondaryTypes + ActionCallback::class
            Unit
        }
        15 -> {
            val definition = p1 as BeanDefinition<*>
            // Options block that appends SurveyDialog to the definition's secondary types.
            definition.secondaryTypes = definition.secondaryTypes + SurveyDialog::class
            Unit
        }
        else -> {
            // Every kind not matched above reaches this branch. The color and the remaining
            // arguments are passed unchanged to DrawUtils.drawBackground, which does the drawing;
            // this branch only supplies the scope and returns Unit.
            val drawScope = p1 as DrawScope
            DrawUtils.drawBackground(drawScope, Color(0xFFF1F1F4), 0.0f, 0L, null, 126)
            Unit
        }
    }
}
