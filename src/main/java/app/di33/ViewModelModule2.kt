/*
 * Builds one dependency module for view models and defines factory classes, each of which builds
 * one view model from a Koin Scope. The module is created and set up once, when the object is
 * first accessed, and is then published through the static module field. Each factory's invoke
 * takes a Scope and a ParametersHolder, resolves any constructor dependencies it needs with
 * scope.get by class (no qualifier, no parameters), casts each result and passes them by position
 * to the constructor. The factories hold no fields and share no state, so only the order of
 * lookups inside each invoke matters, because a failing lookup stops the ones after it.
 */
package app.di33

import accountdetails.AccountDetailsViewModel
import accountlist.AccountListViewModel
import accountswitch.AccountSwitchViewModel
import addcard.AddCardViewModel
import analytics.AnalyticsLogger
import android.content.Context
import auth.AuthViewModel
import autopayment.AutoPaymentViewModel
import beepaybalance.DorteDorBalanceViewModel
import beepaycards.DorteDorCardsViewModel
import beepaycategory.DorteDorCategoryViewModel
import beepaydashboard.DorteDorDashboardViewModel
import beepayfeedback.DorteDorFeedbackViewModel
import beepayhistory.DorteDorHistoryViewModel
import beepayhome.DorteDorHomeViewModel
import beepayinfo.DorteDorInfoViewModel
import beepaylimits.DorteDorLimitsViewModel
import beepaymain.DorteDorMainViewModel
import beepayoffers.DorteDorOffersViewModel
import beepayonboarding.DorteDorOnboardingViewModel
import beepaypayment.DorteDorPaymentViewModel
import beepayprofile.DorteDorProfileViewModel
import beepayreceipt.DorteDorReceiptViewModel
import beepayscheduled.DorteDorScheduledViewModel
import beepayservices.DorteDorServicesViewModel
import beepaysettings.DorteDorSettingsViewModel
import beepaytemplates.DorteDorTemplatesViewModel
import beepaytransfer.DorteDorTransferViewModel
import billing.PaymentProcessor
import bonuses.BonusesViewModel
import cards.CardsViewModel
import config.RemoteConfig
import app.flags.FeatureFlags
import core.LogoutManager
import core.NavigationController
import core.SessionManager
import corepayment.CorePaymentViewModel
import device.DeviceManager
import device.DeviceRepository
import devicesettings.DeviceSettingsViewModel
import kotlin.jvm.functions.Function2
import ui.telnero.TelneRoCategoryViewModel
import happystarticket.TelneRoTicketViewModel
import app.telnero.TelneRoTicketsViewModel
import help.HelpRepository
import help.HelpViewModel
import hints.HintManager
import home.HomeViewModel
import invoices.InvoicesViewModel
import kotlin.jvm.internal.Lambda
import language.LanguageViewModel
import localization.StringProvider
import location.LocationProvider
import main.MainViewModel
import module.DependencyModule
import my.beeline.hub.data.payment.cards.CardsRepository
import my.beeline.hub.data.payment.repository.CorePaymentRepository
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepository
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepository
import my.beeline.hub.data.repository.core.OnboardingRepository
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.data.repository.core.order.OrderRepository
import my.beeline.hub.data.repository.core.settings.SettingsRepository
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import my.beeline.hub.data.tutorial.TutorialRepository
import notifications.PushTokenProvider
import notificationsettings.NotificationSettingsViewModel
import offers.OffersRepository
import offers.OffersViewModel
import ui.onboarding.OnboardingViewModel
import order.OrderViewModel
import orderapi.OrderApi
import org.koin.core.parameter.ParametersHolder
import payment.PaymentResultViewModel
import payment.PaymentViewModel
import paymentmethods.PaymentMethodsProvider
import profile.ProfileViewModel
import push.PushRegistrar
import app.messenger.QrScanner
import app.bridge.QrPaymentViewModel
import resources.ResourceProvider
import org.koin.core.scope.Scope
import security.PinManager
import services.ServicesViewModel
import settings.SettingsViewModel
import setup.ModuleSetup
import splash.SplashViewModel
import app.subscriptions2.SubscriptionsViewModel
import theme.ThemeViewModel
import topup.TopUpViewModel
import transfers.TransfersViewModel
import my.beeline.hub.ui.tutorial.TutorialViewModel
import wallet.WalletViewModel

/**
 * Being a Kotlin object, this is set up by JVM class initialization on first access, so the init
 * block runs once and any other thread touching the object waits until it has finished.
 */
object ViewModelModule2 {
    /**
     * Compiled as a plain static field with no getter, so Java callers read
     * ViewModelModule2.module directly; as a val it is assigned only in init, and if init throws,
     * the field never becomes readable.
     */
    @JvmField
    val module: DependencyModule

    init {
        // Fills the module with its definitions.
        val setup = ModuleSetup(8)
        // The module is kept in a local until setup has run on it, so the module field never
        // points at an instance that setup has not yet been applied to.
        val dependencyModule = DependencyModule(0)
        // If setup throws here, the exception leaves the object's initializer with module
        // unassigned; on the JVM, later accesses to the object then fail as well instead of
        // running init again.
        setup.invoke(dependencyModule)
        module = dependencyModule
    }

    /**
     * Builds DorteDorInfoViewModel from the scope. Like every factory in this object, it ignores
     * parameters, looks up each dependency by class, and constructs a new view model on every
     * call. The return type is Any, so the caller has to cast the result. The arity is passed
     * straight to Lambda, and nothing here checks it against the two arguments invoke takes.
     */
    class DorteDorInfoViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorInfoViewModel(preferences, analyticsLogger)
        }
    }

    /**
     * Resolves DorteDorRepository, Preferences and AnalyticsLogger in that order, the same three
     * classes and order used by the History, Balance, Limits, Profile, Feedback, Wallet,
     * Transfers, TopUp, Invoices, Receipt and Templates factories. If Preferences has no
     * definition, the repository has already been resolved when Koin throws, AnalyticsLogger is
     * never requested and no view model is built.
     */
    class DorteDorCardsViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorCardsViewModel(repository, preferences, analyticsLogger)
        }
    }

    class DorteDorTransferViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            // RemoteConfig and ResourceProvider are fetched before the DorteDor repository, matching
            // their position in the DorteDorTransferViewModel constructor.
            val remoteConfig = scope.get(RemoteConfig::class, null, null) as RemoteConfig
            val resourceProvider = scope.get(ResourceProvider::class, null, null) as ResourceProvider
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            // RemoteConfig is also requested by OrderViewModelFactory; both get whatever
            // unqualified RemoteConfig definition their scope resolves, so changing that
            // definition affects both view models.
            return DorteDorTransferViewModel(remoteConfig, resourceProvider, repository, preferences, analyticsLogger)
        }
    }

    /**
     * A new DorteDorHistoryViewModel is returned on each call, but its three dependencies are
     * whatever Koin returns for those classes, which may be shared instances if they are declared
     * as singles.
     */
    class DorteDorHistoryViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorHistoryViewModel(repository, preferences, analyticsLogger)
        }
    }

    class DorteDorOnboardingViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            // No lookup is made and the scope is never read, so this invoke cannot fail on
            // dependency resolution; it only calls the no-argument constructor.
            return DorteDorOnboardingViewModel()
        }
    }

    /**
     * The lookup order also decides which missing definition surfaces first: with neither
     * Preferences nor AnalyticsLogger defined, the failure comes from the Preferences lookup and
     * AnalyticsLogger is never tried.
     */
    class DorteDorBalanceViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorBalanceViewModel(repository, preferences, analyticsLogger)
        }
    }

    class SubscriptionsViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            // This factory reads SubscriptionsRepository and Preferences only. No AnalyticsLogger
            // is requested, unlike most DorteDor factories.
            val repository = scope.get(SubscriptionsRepository::class, null, null) as SubscriptionsRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            // Repository first, then Preferences, in the same order as the lookups;
            // SubscriptionsRepository is a separate class from DorteDorRepository, so this view
            // model does not see the DorteDor repository at all.
            return SubscriptionsViewModel(repository, preferences)
        }
    }

    /**
     * Same three lookups as DorteDorCardsViewModelFactory; a null from any lookup would fail its
     * non-null cast before the constructor is reached.
     */
    class DorteDorLimitsViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorLimitsViewModel(repository, preferences, analyticsLogger)
        }
    }

    class DorteDorMainViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            // The DorteDor repository is passed before the dashboard repository. The same four
            // lookups, in the same order, appear in the Services, Category, Payment, Scheduled,
            // Home, Dashboard and ServicesViewModel factories.
            val dorteDorRepository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val dashboardRepository = scope.get(DashboardRepository::class, null, null) as DashboardRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorMainViewModel(dorteDorRepository, dashboardRepository, preferences, analyticsLogger)
        }
    }

    /**
     * Takes no repository, only Preferences and AnalyticsLogger, the same pair in the same order
     * as DorteDorInfoViewModelFactory, NotificationSettingsViewModelFactory and
     * BonusesViewModelFactory.
     */
    class DorteDorSettingsViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorSettingsViewModel(preferences, analyticsLogger)
        }
    }

    /**
     * DorteDorServicesViewModel is a different class from ServicesViewModel at the end of this
     * object, even though the two factories resolve the same four classes.
     */
    class DorteDorServicesViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val dorteDorRepository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val dashboardRepository = scope.get(DashboardRepository::class, null, null) as DashboardRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorServicesViewModel(dorteDorRepository, dashboardRepository, preferences, analyticsLogger)
        }
    }

    /**
     * DorteDorCategoryViewModel has no type relation to TelneRoCategoryViewModel further down,
     * which resolves TelneRoCategoryRepository and a NavigationController instead of the two
     * repositories used here.
     */
    class DorteDorCategoryViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val dorteDorRepository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val dashboardRepository = scope.get(DashboardRepository::class, null, null) as DashboardRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorCategoryViewModel(dorteDorRepository, dashboardRepository, preferences, analyticsLogger)
        }
    }

    /**
     * DorteDorPaymentViewModel is separate from PaymentViewModel and CorePaymentViewModel below;
     * of the three, only this one resolves DorteDorRepository and DashboardRepository, while the
     * other two go through PaymentMethodsProvider.
     */
    class DorteDorPaymentViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val dorteDorRepository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val dashboardRepository = scope.get(DashboardRepository::class, null, null) as DashboardRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorPaymentViewModel(dorteDorRepository, dashboardRepository, preferences, analyticsLogger)
        }
    }

    /**
     * Both repositories are resolved before Preferences; if DashboardRepository has no definition,
     * DorteDorRepository has already been resolved and the two lookups after it are skipped.
     */
    class DorteDorScheduledViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val dorteDorRepository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val dashboardRepository = scope.get(DashboardRepository::class, null, null) as DashboardRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorScheduledViewModel(dorteDorRepository, dashboardRepository, preferences, analyticsLogger)
        }
    }

    /**
     * Distinct from HomeViewModelFactory below, which takes no repository and resolves
     * Preferences, AnalyticsLogger and HintManager.
     */
    class DorteDorHomeViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val dorteDorRepository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val dashboardRepository = scope.get(DashboardRepository::class, null, null) as DashboardRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorHomeViewModel(dorteDorRepository, dashboardRepository, preferences, analyticsLogger)
        }
    }

    /**
     * Uses the single-repository trio; ProfileViewModelFactory below builds a different profile
     * view model from StringProvider, Preferences and HintManager and uses no AnalyticsLogger.
     */
    class DorteDorProfileViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorProfileViewModel(repository, preferences, analyticsLogger)
        }
    }

    /**
     * Nothing supplied through parameters can reach DorteDorFeedbackViewModel's constructor, which
     * receives only the three resolved dependencies.
     */
    class DorteDorFeedbackViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorFeedbackViewModel(repository, preferences, analyticsLogger)
        }
    }

    class LanguageViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val stringProvider = scope.get(StringProvider::class, null, null) as StringProvider
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            // StringProvider is looked up first, but the constructor is called as (preferences,
            // stringProvider); arguments are matched by position in this call, so reordering the
            // two val lines changes only which lookup runs first.
            return LanguageViewModel(preferences, stringProvider)
        }
    }

    class DorteDorOffersViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            // Unlike the other DorteDor factories that take a single repository, this one reads
            // DashboardRepository under the name repository. No DorteDorRepository is requested.
            val repository = scope.get(DashboardRepository::class, null, null) as DashboardRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorOffersViewModel(repository, preferences, analyticsLogger)
        }
    }

    class TelneRoCategoryViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(TelneRoCategoryRepository::class, null, null) as TelneRoCategoryRepository
            val stringProvider = scope.get(StringProvider::class, null, null) as StringProvider
            // NavigationController is resolved by no other factory in this object, and no
            // Preferences or AnalyticsLogger is requested for this view model.
            val navigationController = scope.get(NavigationController::class, null, null) as NavigationController
            return TelneRoCategoryViewModel(repository, stringProvider, navigationController)
        }
    }

    /**
     * Repository, then StringProvider, in the order the constructor takes them; none of the
     * TelneRo factories resolves Preferences or AnalyticsLogger.
     */
    class TelneRoTicketsViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(TelneRoTicketsRepository::class, null, null) as TelneRoTicketsRepository
            val stringProvider = scope.get(StringProvider::class, null, null) as StringProvider
            return TelneRoTicketsViewModel(repository, stringProvider)
        }
    }

    class TelneRoTicketViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            // The single-ticket view model uses the same TelneRoTicketsRepository class as
            // TelneRoTicketsViewModel above. It takes no StringProvider.
            val repository = scope.get(TelneRoTicketsRepository::class, null, null) as TelneRoTicketsRepository
            return TelneRoTicketViewModel(repository)
        }
    }

    /**
     * Pairs DorteDorRepository with PaymentProcessor, its only use in this object; unlike every
     * other factory that reads DorteDorRepository, it resolves neither Preferences nor
     * AnalyticsLogger.
     */
    class AddCardViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val paymentProcessor = scope.get(PaymentProcessor::class, null, null) as PaymentProcessor
            return AddCardViewModel(repository, paymentProcessor)
        }
    }

    /**
     * SessionManager is requested only here, while FeatureFlags is shared with
     * PaymentViewModelFactory; the arguments follow the lookup order: preferences, stringProvider,
     * sessionManager, featureFlags.
     */
    class MainViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val stringProvider = scope.get(StringProvider::class, null, null) as StringProvider
            val sessionManager = scope.get(SessionManager::class, null, null) as SessionManager
            val featureFlags = scope.get(FeatureFlags::class, null, null) as FeatureFlags
            return MainViewModel(preferences, stringProvider, sessionManager, featureFlags)
        }
    }

    class SplashViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            // Context is the first of six lookups, so a scope with no Context definition fails
            // before anything else is resolved. PushTokenProvider is used by no other factory
            // here, and DeviceManager is also passed to DeviceSettingsViewModel.
            val context = scope.get(Context::class, null, null) as Context
            val stringProvider = scope.get(StringProvider::class, null, null) as StringProvider
            val pushTokenProvider = scope.get(PushTokenProvider::class, null, null) as PushTokenProvider
            val deviceRepository = scope.get(DeviceRepository::class, null, null) as DeviceRepository
            val deviceManager = scope.get(DeviceManager::class, null, null) as DeviceManager
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            return SplashViewModel(context, stringProvider, pushTokenProvider, deviceRepository, deviceManager, preferences)
        }
    }

    /**
     * HelpRepository is the only dependency and no other factory in this object resolves it.
     */
    class HelpViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(HelpRepository::class, null, null) as HelpRepository
            return HelpViewModel(repository)
        }
    }

    /**
     * StringProvider, Preferences and HintManager are passed in lookup order; HintManager is
     * shared only with HomeViewModelFactory.
     */
    class ProfileViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val stringProvider = scope.get(StringProvider::class, null, null) as StringProvider
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val hintManager = scope.get(HintManager::class, null, null) as HintManager
            return ProfileViewModel(stringProvider, preferences, hintManager)
        }
    }

    /**
     * One lookup only, like the Help, Tutorial, DeviceSettings, Onboarding and TelneRoTicket
     * factories.
     */
    class ThemeViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            return ThemeViewModel(preferences)
        }
    }

    /**
     * OffersRepository is paired with ResourceProvider, and no Preferences or AnalyticsLogger is
     * requested for this view model.
     */
    class OffersViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(OffersRepository::class, null, null) as OffersRepository
            val resourceProvider = scope.get(ResourceProvider::class, null, null) as ResourceProvider
            return OffersViewModel(repository, resourceProvider)
        }
    }

    class AccountSwitchViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val authRepository = scope.get(AuthRepository::class, null, null) as AuthRepository
            val accountRepository = scope.get(AccountRepository::class, null, null) as AccountRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            // WeldeTecPreferences is requested only by this factory in this module, alongside
            // the general Preferences.
            val weldeTecPreferences = scope.get(WeldeTecPreferences::class, null, null) as WeldeTecPreferences
            val logoutManager = scope.get(LogoutManager::class, null, null) as LogoutManager
            val pushRegistrar = scope.get(PushRegistrar::class, null, null) as PushRegistrar
            // Six dependencies passed by position in lookup order; LogoutManager and PushRegistrar
            // appear in no other factory here, and AuthRepository is shared only with
            // AuthViewModelFactory.
            return AccountSwitchViewModel(
                authRepository,
                accountRepository,
                preferences,
                weldeTecPreferences,
                logoutManager,
                pushRegistrar
            )
        }
    }

    class OrderViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(OrderRepository::class, null, null) as OrderRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val orderApi = scope.get(OrderApi::class, null, null) as OrderApi
            val locationProvider = scope.get(LocationProvider::class, null, null) as LocationProvider
            val paymentMethodsProvider = scope.get(PaymentMethodsProvider::class, null, null) as PaymentMethodsProvider
            val remoteConfig = scope.get(RemoteConfig::class, null, null) as RemoteConfig
            val resourceProvider = scope.get(ResourceProvider::class, null, null) as ResourceProvider
            // Seven lookups, more than any other factory in this object. If, for example,
            // LocationProvider has no definition, OrderRepository, Preferences and OrderApi have
            // already been resolved and the view model is not built. OrderApi and LocationProvider
            // are used only here.
            return OrderViewModel(
                repository,
                preferences,
                orderApi,
                locationProvider,
                paymentMethodsProvider,
                remoteConfig,
                resourceProvider
            )
        }
    }

    /**
     * StringProvider is looked up and passed first, ahead of AccountRepository; the call keeps the
     * lookup order: stringProvider, repository, preferences, resourceProvider.
     */
    class AccountDetailsViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val stringProvider = scope.get(StringProvider::class, null, null) as StringProvider
            val repository = scope.get(AccountRepository::class, null, null) as AccountRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val resourceProvider = scope.get(ResourceProvider::class, null, null) as ResourceProvider
            return AccountDetailsViewModel(stringProvider, repository, preferences, resourceProvider)
        }
    }

    /**
     * Resolves AccountRepository as the details and switch factories do, followed only by
     * Preferences.
     */
    class AccountListViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(AccountRepository::class, null, null) as AccountRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            return AccountListViewModel(repository, preferences)
        }
    }

    /**
     * Preferences comes before SettingsRepository both in the lookups and in the constructor call,
     * the reverse of the repository-first order used by most factories here.
     */
    class SettingsViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val repository = scope.get(SettingsRepository::class, null, null) as SettingsRepository
            return SettingsViewModel(preferences, repository)
        }
    }

    /**
     * A single TutorialRepository lookup; this view model gets no Preferences.
     */
    class TutorialViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(TutorialRepository::class, null, null) as TutorialRepository
            return TutorialViewModel(repository)
        }
    }

    /**
     * Five lookups passed in order; DeviceRepository is shared with SplashViewModelFactory and
     * FeatureFlags with MainViewModelFactory.
     */
    class PaymentViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val stringProvider = scope.get(StringProvider::class, null, null) as StringProvider
            val deviceRepository = scope.get(DeviceRepository::class, null, null) as DeviceRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val paymentMethodsProvider = scope.get(PaymentMethodsProvider::class, null, null) as PaymentMethodsProvider
            val featureFlags = scope.get(FeatureFlags::class, null, null) as FeatureFlags
            return PaymentViewModel(stringProvider, deviceRepository, preferences, paymentMethodsProvider, featureFlags)
        }
    }

    class PaymentResultViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            // Like DorteDorOnboardingViewModelFactory, it resolves nothing and calls a no-argument
            // constructor, so the result does not depend on any definition in the scope.
            return PaymentResultViewModel()
        }
    }

    /**
     * Only DeviceManager is resolved, the same class that SplashViewModelFactory also reads.
     */
    class DeviceSettingsViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val deviceManager = scope.get(DeviceManager::class, null, null) as DeviceManager
            return DeviceSettingsViewModel(deviceManager)
        }
    }

    /**
     * PinManager is requested by this factory alone, and StringProvider is resolved and passed
     * before AuthRepository.
     */
    class AuthViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val stringProvider = scope.get(StringProvider::class, null, null) as StringProvider
            val repository = scope.get(AuthRepository::class, null, null) as AuthRepository
            val pinManager = scope.get(PinManager::class, null, null) as PinManager
            return AuthViewModel(stringProvider, repository, pinManager)
        }
    }

    /**
     * Backed by CardsRepository rather than DorteDorRepository, unlike
     * DorteDorCardsViewModelFactory near the top, which uses the DorteDor trio.
     */
    class CardsViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(CardsRepository::class, null, null) as CardsRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val paymentMethodsProvider = scope.get(PaymentMethodsProvider::class, null, null) as PaymentMethodsProvider
            return CardsViewModel(repository, preferences, paymentMethodsProvider)
        }
    }

    /**
     * OnboardingRepository is its only dependency, while DorteDorOnboardingViewModelFactory takes
     * none.
     */
    class OnboardingViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(OnboardingRepository::class, null, null) as OnboardingRepository
            return OnboardingViewModel(repository)
        }
    }

    /**
     * Same three lookups in the same order as the single-repository DorteDor factories, though the
     * class it builds does not carry the DorteDor prefix.
     */
    class WalletViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return WalletViewModel(repository, preferences, analyticsLogger)
        }
    }

    /**
     * Preferences then AnalyticsLogger, the pair it shares with the DorteDor info and settings
     * factories and with BonusesViewModelFactory.
     */
    class NotificationSettingsViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return NotificationSettingsViewModel(preferences, analyticsLogger)
        }
    }

    /**
     * Same two lookups as NotificationSettingsViewModelFactory just above; only the class it
     * builds differs.
     */
    class BonusesViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return BonusesViewModel(preferences, analyticsLogger)
        }
    }

    /**
     * Separate from DorteDorTransferViewModel, which also needs RemoteConfig and ResourceProvider;
     * this one takes only the repository, Preferences and the logger.
     */
    class TransfersViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return TransfersViewModel(repository, preferences, analyticsLogger)
        }
    }

    /**
     * HintManager comes last, after Preferences and AnalyticsLogger, matching the constructor's
     * parameter order.
     */
    class HomeViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            val hintManager = scope.get(HintManager::class, null, null) as HintManager
            return HomeViewModel(preferences, analyticsLogger, hintManager)
        }
    }

    class QrPaymentViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            // QrScanner is requested only by this factory. The three lookups before it match the
            // other single-repository DorteDor factories.
            val qrScanner = scope.get(QrScanner::class, null, null) as QrScanner
            return QrPaymentViewModel(repository, preferences, analyticsLogger, qrScanner)
        }
    }

    /**
     * Repository, Preferences and AnalyticsLogger again; a failure on any one of them means no
     * TopUpViewModel is created for that call.
     */
    class TopUpViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return TopUpViewModel(repository, preferences, analyticsLogger)
        }
    }

    /**
     * StringProvider is put in front of the usual repository, Preferences and AnalyticsLogger,
     * both in the lookups and in the argument order.
     */
    class AutoPaymentViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val stringProvider = scope.get(StringProvider::class, null, null) as StringProvider
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return AutoPaymentViewModel(stringProvider, repository, preferences, analyticsLogger)
        }
    }

    /**
     * If the scope resolves DorteDorRepository to an object that is not of that class, the cast
     * throws ClassCastException before Preferences is looked up.
     */
    class InvoicesViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return InvoicesViewModel(repository, preferences, analyticsLogger)
        }
    }

    class CorePaymentViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val paymentMethodsProvider = scope.get(PaymentMethodsProvider::class, null, null) as PaymentMethodsProvider
            val repository = scope.get(CorePaymentRepository::class, null, null) as CorePaymentRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            // PaymentMethodsProvider is resolved first but passed last; the constructor takes
            // (repository, preferences, paymentMethodsProvider), so only this call's argument
            // order has to match the view model.
            return CorePaymentViewModel(repository, preferences, paymentMethodsProvider)
        }
    }

    /**
     * Same three lookups as the other single-repository DorteDor factories, passed in lookup
     * order.
     */
    class DorteDorReceiptViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorReceiptViewModel(repository, preferences, analyticsLogger)
        }
    }

    /**
     * Same three lookups in the same order; a fresh view model is built from them on every invoke.
     */
    class DorteDorTemplatesViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val repository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorTemplatesViewModel(repository, preferences, analyticsLogger)
        }
    }

    /**
     * Two repositories are resolved, then Preferences and AnalyticsLogger, all passed in lookup
     * order to the dashboard view model.
     */
    class DorteDorDashboardViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val dorteDorRepository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val dashboardRepository = scope.get(DashboardRepository::class, null, null) as DashboardRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return DorteDorDashboardViewModel(dorteDorRepository, dashboardRepository, preferences, analyticsLogger)
        }
    }

    /**
     * Resolves the same four classes as DorteDorServicesViewModelFactory, so the two factories
     * differ only in the class they build.
     */
    class ServicesViewModelFactory(arity: Int) : Lambda<Any>(arity),
        Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            val dorteDorRepository = scope.get(DorteDorRepository::class, null, null) as DorteDorRepository
            val dashboardRepository = scope.get(DashboardRepository::class, null, null) as DashboardRepository
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val analyticsLogger = scope.get(AnalyticsLogger::class, null, null) as AnalyticsLogger
            return ServicesViewModel(dorteDorRepository, dashboardRepository, preferences, analyticsLogger)
        }
    }
}
