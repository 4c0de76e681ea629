/*
 * A single function object whose integer size chooses one of several unrelated bodies, each of
 * which casts the untyped argument to the type it needs and returns either Unit or a built value.
 * Bodies given a Koin Module register factories and singletons. Bodies given a BeanDefinition add
 * one more type it can be resolved by. The rest build a TextView with clickable links, strip a
 * phone string down to digits, or set a test tag. The argument must match the chosen body's cast,
 * or a ClassCastException is thrown.
 */
package app.di3

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.banner.BannerActionHandler
import app.banner.DataSource
import app.banner.ScreenDependencies
import app.banner.SessionStore
import my.beeline.hub.ui.main.detailz.FttbDetailsViewModel
import app.contacts.sync.ContactsPermissionChecker
import app.contacts.sync.ContactsSyncRepository
import app.contacts.sync.ContactsSyncScheduler
import app.contacts.sync.LocalContactsSync
import app.dashboard2.DashboardOffersViewModel
import app.dashboard3.BannerUseCase
import app.di.modules2.ModuleLambda
import app.di33.ShowcaseModule
import app.di4.DiModuleInitializer
import app.otp.OtpComponent
import app.main.navigation2.MainNavigationFactory
import app.network4.SelfServiceMarker
import app.notification.NotificationKeys
import app.notification.StickyNotificationStore
import app.priceplan.constructor.PricePlanConstructorViewModel2
import app.priceplan.detail.PricePlanListViewModel
import app.subscriptions.SubscriptionsViewModel
import app.detailing.offers.OfferViewModel
import my.beeline.hub.feature.messenger.ui.chat.di.ChatComponent
import weldetec.WeldeTecSettings
import localization2.LocalizationCache2
import my.beeline.hub.feature.messenger.data.MessengerRepository
import messenger.notificationlist.NotificationListViewModel
import my.beeline.hub.data.preferences.service.ServiceAgreementPreferences
import my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsComponent
import my.beeline.hub.ui.main.MainViewModel
import newchat.NewChatViewModel2
import notificationlist.GetCategoriesUseCase
import notificationlist.NotificationDependencies
import notificationlist.NotificationListComponent
import notificationlist.NotificationRepositories
import notificationlist.NotificationSources
import notificationlist.UnreadMessagesCountHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.DefinitionOptions
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import priceplan.PricePlanViewModel
import priceplan2.PricePlanViewModel as ProductViewModel
import purchase.OrderManager
import showcase.favorites.TopActionsComponent
import my.beeline.hub.feature.subscription.ui.SubscriptionViewModel
import ui.offers.ServicesViewModel

/**
 * Only the values 0 to 14 have their own bodies; any other size, including negatives, falls
 * through to the Module registrations in the else branch.
 */
class DependencyModules(val size: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(kObject: Any?): Any? {
        // Each branch casts before it does anything else, so a wrongly typed argument throws
        // before any registration or mutation happens.
        when (size) {
            0 -> {
                val koinModule = kObject as Module
                // factoryOf creates a new instance on every resolution, and Koin resolves the
                // constructor parameters from the graph, so each parameter type needs its own
                // definition somewhere.
                koinModule.factoryOf(::GetCategoriesUseCase)
                koinModule.factoryOf(::UnreadMessagesCountHolder)
                koinModule.factoryOf(::NotificationRepositories)
                koinModule.factoryOf(::NotificationDependencies)
                koinModule.factoryOf(::NotificationSources)
                koinModule.factoryOf(::NotificationListComponent)
                koinModule.factoryOf(::NotificationListViewModel)
                return Unit
            }
            1 -> {
                val receiver = kObject as BeanDefinition<*>
                // The new type is appended to secondaryTypes rather than replacing it, so types
                // bound earlier are kept and the bean stays resolvable both as itself and as
                // SelfServiceMarker.
                receiver.secondaryTypes = receiver.secondaryTypes + SelfServiceMarker::class
                return Unit
            }
            2 -> {
                val context = kObject as Context
                val view = TextView(context)
                // Without LinkMovementMethod, link spans in the view's text are drawn but do not
                // respond to taps.
                view.movementMethod = LinkMovementMethod.getInstance()
                return view
            }
            3 -> {
                // Example: "+7 (701) 123-45-67" loses "+7", then filtering keeps only digits,
                // giving "7011234567". A number without the exact "+7" prefix, such as
                // "87011234567", keeps its leading 8.
                val formatted = kObject as String
                // Drops the country code and keeps only the digits of the number
                return formatted.removePrefix("+7").filter { it.isDigit() }
            }
            4 -> {
                val semantics = kObject as SemanticsPropertyReceiver
                // UI tests can find the permission screen's container through this tag.
                semantics.testTag = "PERMISSION_SCREEN_CONTAINER"
                return Unit
            }
            5 -> {
                val receiver = kObject as BeanDefinition<*>
                // Appends OtpComponent to the types the bean is bound to, in the same way as
                // branch 1.
                receiver.secondaryTypes = receiver.secondaryTypes + OtpComponent::class
                return Unit
            }
            6 -> {
                kObject as Int
                return Unit
            }
            7 -> {
                val receiver = kObject as BeanDefinition<*>
                receiver.secondaryTypes = receiver.secondaryTypes + ChatComponent::class
                return Unit
            }
            8 -> {
                val receiver = kObject as BeanDefinition<*>
                receiver.secondaryTypes =
                    receiver.secondaryTypes + B2BConnectedRoamingServiceDetailsComponent::class
                return Unit
            }
            // Same behaviour as branch 2: a new TextView for the given Context, with tappable
            // links.
            9 -> {
                val context = kObject as Context
                val view = TextView(context)
                view.movementMethod = LinkMovementMethod.getInstance()
                return view
            }
            10 -> {
                val receiver = kObject as BeanDefinition<*>
                receiver.secondaryTypes = receiver.secondaryTypes + TopActionsComponent::class
                return Unit
            }
            11 -> {
                val koinModule2 = kObject as Module
                // includes brings ShowcaseModule's definitions in whenever this module is loaded,
                // so they do not have to be loaded on their own.
                koinModule2.includes(ShowcaseModule.module)
                koinModule2.factoryOf(::NotificationKeys)
                // The options argument is another dispatcher instance, cast unchecked to
                // DefinitionOptions; Koin applies it to the created definition, so how this
                // definition is configured depends on that class's branch 12.
                koinModule2.factoryOf(
                    ::MainNavigationFactory,
                    DiModuleInitializer(12) as DefinitionOptions<MainNavigationFactory>
                )
                // singleOf keeps one shared StickyNotificationStore for the life of the Koin
                // container, unlike the factories around it.
                koinModule2.singleOf(
                    ::StickyNotificationStore,
                    ModuleLambda(10) as DefinitionOptions<StickyNotificationStore>
                )
                koinModule2.factoryOf(::BannerActionHandler)
                koinModule2.factoryOf(::ScreenDependencies)
                koinModule2.factoryOf(::BannerUseCase)
                koinModule2.factoryOf(::WeldeTecSettings)
                koinModule2.factoryOf(::DataSource)
                koinModule2.factoryOf(::SessionStore)
                koinModule2.factoryOf(::MainViewModel)
                koinModule2.factoryOf(::PricePlanConstructorViewModel2)
                koinModule2.factoryOf(::PricePlanViewModel)
                koinModule2.factoryOf(::FttbDetailsViewModel)
                koinModule2.factoryOf(::PricePlanListViewModel)
                // ProductViewModel is an import alias for priceplan2.PricePlanViewModel. It and
                // priceplan.PricePlanViewModel are different classes, so both registrations stand
                // side by side.
                koinModule2.factoryOf(::ProductViewModel)
                koinModule2.factoryOf(::ServicesViewModel)
                koinModule2.factoryOf(::SubscriptionViewModel)
                koinModule2.factoryOf(::SubscriptionsViewModel)
                koinModule2.factoryOf(::OfferViewModel)
                koinModule2.factoryOf(::DashboardOffersViewModel)
                return Unit
            }
            12 -> {
                val receiver = kObject as BeanDefinition<*>
                receiver.secondaryTypes = receiver.secondaryTypes + ServiceAgreementPreferences::class
                return Unit
            }
            13 -> {
                val receiver = kObject as BeanDefinition<*>
                receiver.secondaryTypes = receiver.secondaryTypes + LocalizationCache2::class
                return Unit
            }
            14 -> {
                val receiver = kObject as BeanDefinition<*>
                receiver.secondaryTypes = receiver.secondaryTypes + OrderManager::class
                return Unit
            }
            else -> {
                // Catch-all branch that registers the messenger repository and the contact-sync
                // types.
                val receiver1 = kObject as Module
                // As in branch 11, a DiModuleInitializer instance, here with index 17, is passed
                // unchecked as the definition options.
                receiver1.factoryOf(
                    ::MessengerRepository,
                    DiModuleInitializer(17) as DefinitionOptions<MessengerRepository>
                )
                receiver1.factoryOf(::ContactsSyncRepository)
                receiver1.factoryOf(::LocalContactsSync)
                receiver1.factoryOf(::ContactsPermissionChecker)
                receiver1.factoryOf(::ContactsSyncScheduler)
                // NewChatViewModel2 is registered in the same module as the contact-sync types, so
                // if it needs any of them, they are defined next to it.
                receiver1.factoryOf(::NewChatViewModel2)
                return Unit
            }
        }
    }
}
