/*
 * Dispatches on an integer kind to one of many unrelated actions, each casting target to the type
 * its branch expects, so a target of another type throws ClassCastException. Some branches run a
 * side effect and return Unit. Others build and return a value, such as a disk cache, parsed
 * intent extras, an iterator, a navigation configuration or a whole component tree. Branch 1
 * shares state with every other caller through DiskCacheHolder. The rest act only on the target
 * they were given.
 */
package app.callbacks2

import actions.IndexedHandler
import serviceagreement.PartnerServiceAgreementDialog
import android.os.Build
import android.os.Parcelable
import my.beeline.hub.feature.buynumber.delivery.DeliveryComponentImpl
import app.header.ui.DefaultSimplyMainComponent
import app.header.ui.SimplyMainFragment
import app.lifecycle.toLifecycleScope
import app.superpower.picker.SuperPowerPickerDialog
import valvono.di.DefaultB2BServiceDescriptionComponent
import balance.DefaultBalanceComponent
import banners.BannersComponent
import callbacks.IndexedAction
import callbacks.IndexedCallback
import cards.BalanceCardsComponent
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.FlyMessenger
import com.talvotra.model.Message
import com.arkivanov.decompose.defaultComponentContext
import permissions.Permission
import exchange.availability.ExchangeAvailable
import exchange.availability.ExchangeNotAvailable
import exchange.availability.ExchangeNotEnough
import header.config.HeaderConfig
import app.imageloader.ImageLoader
import coil.disk.DiskCache
import image.util.DiskCacheHolder
import logging.AppLogger
import my.beeline.hub.ui.showcase.feature.services.domain.model.ServicesShowcaseComponent
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.core.common.UiText
import my.beeline.hub.feature.brarilia.ui.BrariLiaRootActivity
import my.beeline.hub.feature.brarilia.ui.content.root.DefaultBrariLiaRootComponent
import my.beeline.hub.feature.error.api.ErrorContentState
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.identification.selfservice.register.UserRegisterFragment
import my.beeline.hub.push.PushActivity
import my.beeline.hub.push.PushArgs
import my.beeline.hub.ui.services.ServicesActivity
import my.beeline.hub.ui.web.WebFragment
import my.beeline.selfservice.ui.buynumber.DynamicScreenFragment
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2Fragment
import my.beeline.selfservice.ui.buynumber.paymentwebpage.BasePaymentWebPageFragment
import my.beeline.selfservice.ui.new_.welrenor.DeliveryInfoFragmentOld
import offers.OffersComponent
import okio.Path.Companion.toOkioPath
import org.koin.android.ext.android.get
import parameters.ContextParameters
import params.ComponentParameters
import params.ScopedParameters
import pushargs.PushArgsCompat
import shared.BalanceProvider
import jallevio.DefaultJalleVioComponent
import jallevio.JalleVioRepository
import util.context.ChildContexts
import my.beeline.hub.data.payment.cards.CardsRepository

/**
 * The kind and target pair is fixed at construction, and each invoke reruns the chosen branch, so
 * the same instance can be called repeatedly as a () -> Any? callback.
 */
class SwitchAction2(
    val kind: Int,
    val target: Any?,
) : () -> Any? {

    /**
     * Any kind below 0 or above 17 falls to the final branch, which expects a
     * DefaultB2BServiceDescriptionComponent.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The close button steps back on the fragment's router.
            (target as UserRegisterFragment).userApi.back()
            Unit
        }
        1 -> {
            val builder = target as ImageLoader.Builder
            val context = builder.context
            // The disk cache is shared by all image loaders and created only once.
            synchronized(DiskCacheHolder) {
                // On first call the cache is placed in an image_cache subdirectory of the app
                // cache directory and stored. Later calls return the stored instance. The lock
                // keeps two threads from both seeing null and building twice.
                DiskCacheHolder.cache ?: DiskCache.Builder().let { cacheBuilder ->
                    val cacheDir = context.cacheDir ?: error("cacheDir == null")
                    // The result of mkdirs is ignored, since it returns false for a directory that
                    // already exists.
                    cacheDir.mkdirs()
                    cacheBuilder.directory(cacheDir.resolve("image_cache").toOkioPath())
                    cacheBuilder.build().also { DiskCacheHolder.cache = it }
                }
            }
        }
        2 -> {
            val component = target as PartnerServiceAgreementDialog
            // Order matters: the flag is set to false before dismiss() runs, so any check of
            // notifyOnDismiss during the dismissal sees false.
            component.notifyOnDismiss = false
            component.dismiss()
            Unit
        }
        3 -> {
            (target as DeliveryComponentImpl).onBackClicked()
            Unit
        }
        4 -> {
            // A missing Args extra throws IllegalArgumentException, while a Parcelable of another
            // type passes here and throws ClassCastException at the cast below.
            val args = (target as ServicesActivity).intent.getParcelableExtra<Parcelable>("Args")
                ?: throw IllegalArgumentException("Required value was null.")
            args as ServicesActivity.Args
        }
        5 -> {
            // The log line is written before the target cast, so it appears even when target is
            // not a WebFragment.
            AppLogger.instance.log("JS_HookLog: Unauthorized")
            val component = target as WebFragment
            component.binding29.progressView.visibility = 8 // GONE
            // The handler is handed to launchSafely on the fragment's lifecycle scope, and this
            // branch returns Unit right after that call.
            component.toLifecycleScope().launchSafely(WebFragment.UnauthorizedHandler(component, null))
            Unit
        }
        // Builds the main screen's component tree. A root context comes from the fragment and is
        // tied to the activity's back dispatcher, or to null when the fragment has no activity.
        // Header, balance, cards, services, offers and banners children are then passed to
        // DefaultSimplyMainComponent.
        6 -> {
            val fragment = target as SimplyMainFragment
            val activity = fragment.activity
            val componentContext = fragment.defaultComponentContext(activity?.onBackPressedDispatcher)
            // headerComponent must currently hold a HeaderComponent.BundleCallback; any other
            // value throws at this cast.
            val headerComponent = (fragment.headerComponent.value as HeaderComponent.BundleCallback).createComponent(
                componentContext,
                HeaderConfig(),
                IndexedAction(4, fragment)
            )
            // Balance and JalleVio get child contexts under distinct names. The services, offers
            // and banners components are resolved from Koin with the root context inside their
            // parameter holders.
            val balanceContext = ChildContexts.child(componentContext, "DefaultBalanceComponent")
            val balanceComponent = DefaultBalanceComponent(
                balanceContext,
                fragment::get,
                fragment.get<BalanceProvider>(),
                IndexedCallback(7, fragment),
                fragment::showWalletAttachInfoBottomSheet
            )
            val cardsRepository = fragment.get<CardsRepository>()
            val jalleVioContext = ChildContexts.child(componentContext, "DefaultJalleVioComponent")
            val jalleVioComponent = DefaultJalleVioComponent(
                jalleVioContext,
                fragment::get,
                fragment.get<JalleVioRepository>(),
                fragment::showCardInfoBottomSheet
            )
            // The cards component wraps the balance and JalleVio components together with the
            // cards repository, so both must be built before it.
            val cardsComponent = BalanceCardsComponent(balanceComponent, jalleVioComponent, cardsRepository)
            val servicesComponent = fragment.get<ServicesShowcaseComponent>(parameters = ComponentParameters(2, componentContext))
            val offersComponent = fragment.get<OffersComponent>(parameters = ScopedParameters(3, componentContext))
            val bannersComponent = fragment.get<BannersComponent>(parameters = ContextParameters(1, componentContext))
            DefaultSimplyMainComponent(
                componentContext,
                fragment::get,
                headerComponent,
                servicesComponent,
                offersComponent,
                bannersComponent,
                cardsComponent,
                IndexedHandler(5, fragment)
            )
        }
        7 -> {
            // If no message listener is registered, the safe call skips the cast, the conversion
            // and the delivery alike.
            ChatEventsManager.messageEventListener?.onMessageReceived(FlyMessenger.convertMessageToChatMessageModel(target as Message))
            Unit
        }
        8 -> {
            val intent = (target as PushActivity).intent
            // From API 33 the args come through PushArgsCompat. Older versions safe-cast the
            // untyped args extra, so a missing or wrongly typed extra becomes null and throws
            // below.
            val args = if (Build.VERSION.SDK_INT >= 33) {
                PushArgsCompat.getArgs(intent) as Parcelable?
            } else {
                intent.getParcelableExtra<Parcelable>("args") as? PushArgs
            }
            if (args == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            // On API 33 and newer the value is only now cast to PushArgs, so a Parcelable of
            // another type throws ClassCastException here.
            args as PushArgs
        }
        // Returns a fresh iterator over the target list on each call.
        9 -> (target as List<*>).iterator()
        10 -> {
            // The extra must exactly name a Permission constant. A missing extra throws
            // IllegalArgumentException, and an unknown name throws from valueOf.
            val balanceType = (target as BrariLiaRootActivity).intent
                .getStringExtra("BALANCE_EXCHANGE_ROOT_ACTIVITY-BALANCE_TYPE")
                ?: throw IllegalArgumentException("Required value was null.")
            Permission.valueOf(balanceType)
        }
        11 -> {
            val component = target as DefaultBrariLiaRootComponent
            val dashboard = component.dependencies.dashboardStore.source.getDashboard()
            // A null dashboard and a dashboard without a brariLia entry both yield
            // ExchangeNotAvailable.
            val availability = if (dashboard?.brariLia == null) ExchangeNotAvailable else ExchangeAvailable
            val translations = component.dependencies.translations
            when (availability) {
                ExchangeAvailable -> DefaultBrariLiaRootComponent.Config.Exchange(component.initialExchangeType)
                // Each error state reads its title, button text and description from translation
                // keys specific to its case and uses the same image resource.
                ExchangeNotAvailable -> DefaultBrariLiaRootComponent.Config.Error(
                    ErrorContentState(
                        UiText.Plain(translations.get("balance-exchange.error-not-available.title")),
                        UiText.Plain(translations.get("balance-exchange.error-not-available.button-text")),
                        UiText.Plain(translations.get("balance-exchange.error-not-available.description")),
                        UiImage.Res(2131231766)
                    )
                )
                ExchangeNotEnough -> DefaultBrariLiaRootComponent.Config.Error(
                    ErrorContentState(
                        UiText.Plain(translations.get("balance-exchange.error-not-enough.title")),
                        UiText.Plain(translations.get("balance-exchange.error-not-enough.button-text")),
                        UiText.Plain(translations.get("balance-exchange.error-not-enough.description")),
                        UiImage.Res(2131231766)
                    )
                )
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Branches 12 to 16 delegate to a helper of the target and return whatever that helper
        // returns.
        12 -> DynamicScreenFragment.readScreenContentArgument(target as DynamicScreenFragment)
        13 -> OrderContentV2Fragment.readOrderContentArgument(target as OrderContentV2Fragment)
        14 -> BasePaymentWebPageFragment.openOrderContentCallback(target as BasePaymentWebPageFragment)
        15 -> DeliveryInfoFragmentOld.navigateBack(target as DeliveryInfoFragmentOld)
        16 -> (target as SuperPowerPickerDialog).skip()
        17 -> {
            (target as Function0<*>).invoke()
            Unit
        }
        else -> {
            (target as DefaultB2BServiceDescriptionComponent).resetState()
            Unit
        }
    }
}
