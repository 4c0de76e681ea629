/*
 * Turns dashboard UI events into navigation, dialogs and analytics. onActionEvent dispatches on
 * the DashboardEvent subtype. Dashboard actions open screens or dialogs or call the component's
 * telco. Fill-balance events log analytics and show at most one recharge dialog, and notification
 * events may log a low-balance event before routing the deeplink by its URL. The
 * DashboardComponent set through initComponentContext is shared state that must be set before any
 * event reads it, and the saved dashboard is read from preferences once and then reused.
 */
package my.beeline.hub.ui.dashboard.navigation

import android.net.Uri
import kotlin.properties.Delegates
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.BorrowMoneyAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.OrderInfoScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.SebUsersScreen
import my.beeline.hub.navigation.WebViewAuthScreen
import my.beeline.hub.ui.borrowmoney.RechargeMethodDialog
import my.beeline.hub.ui.dashboard.di.DashboardActionEventHandler
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import my.beeline.hub.ui.dashboard.domain.DashboardAction
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.dashboard.domain.DashboardFillBalanceType
import my.beeline.hub.ui.dashboard.sheet.AddressVerificationBottomSheet
import my.beeline.hub.ui.login.JoinToBeelineDialog
import my.beeline.hub.ui.main.dashboard.SuperPowerHolder
import my.beeline.hub.ui.main.dashboard.SuperPowerHolderImpl
import my.beeline.hub.ui.tariff.MegaSuperPowerDialog
import my.beeline.hub.ui.tariff.PriorityServiceDialog
import my.beeline.hub.utils.PaymentFromType

/**
 * Each handler creates its own SuperPowerHolderImpl, and the SuperPowerHolder members are
 * delegated to it.
 */
class DashboardActionEventHandlerImpl(
    private val router: Router,
    private val analyticsReporter: AnalyticsReporter,
    private val preferences: Preferences,
    private val borrowMoneyAnalytics: BorrowMoneyAnalytics,
) : DashboardActionEventHandler, SuperPowerHolder by SuperPowerHolderImpl() {

    /**
     * Reading this before initComponentContext throws IllegalStateException, so SUPER_POWER, the
     * CHOOSE_SUPER_POWER save callback and the non-Fttb fill-balance path all depend on that call
     * coming first.
     */
    private var localComponent: DashboardComponent by Delegates.notNull()

    /**
     * The dashboard is read from preferences only on first use and then cached, so later changes
     * to preferences.dashboard are not seen by this handler.
     */
    private val dashboardLazy = lazy { preferences.dashboard }

    // Notification ids that are reported as a low-balance / blocked event
    private val notificationIds = setOf(
        "uinotify.prepaid.priceplan.subscriptionexpired",
        "uinotify.prepaid.priceplan.dailyactive",
        "uinotify.prepaid.priceplan.baseactive",
        "uinotify.prepaid.priceplan.pay.tomorrow.balance.not.enough",
        "uinotify.prepaid.priceplan.pay.2days.balance.not.enough",
        "uinotify.prepaid.priceplan.future.pay.tomorrow.balance.not.enough",
        "uinotify.prepaid.priceplan.future.pay.2days.balance.not.enough",
        "uinotify.subscriber.status.churn_blocked",
        "uinotify.subscriber.status.fin_blocked",
        "uinotify.subscriber.status.balance_blocked",
    )

    fun handleAddressVerification() {
        AddressVerificationBottomSheet
            .newInstance()
            .show(localFragmentManager, "AddressVerificationBottomSheetTAG")
    }

    fun handleMegaSuperPower() {
        MegaSuperPowerDialog().show(localFragmentManager, "MegaSuperPowerDialog")
    }

    fun initComponentContext(component: DashboardComponent) {
        localComponent = component
    }

    override fun onActionEvent(event: DashboardEvent) {
        when (event) {
            is DashboardEvent.OnDashboardAction -> {
                when (event.key) {
                    DashboardAction.SEB -> {
                        router.navigateTo(SebUsersScreen())
                    }

                    DashboardAction.SUPER_POWER -> {
                        localComponent.telco.openSuperPowerContent()
                    }

                    DashboardAction.CHOOSE_SUPER_POWER -> {
                        // A null anywhere along this chain leaves the picker unshown, and the
                        // event then does nothing.
                        val superPowerGroup = dashboardLazy.value?.pricePlan?.product?.superPowerGroup
                        if (superPowerGroup != null) {
                            showSuperPowerPickerDialog(superPowerGroup) { superPowerId ->
                                localComponent.telco.saveSuperPower(superPowerId)
                            }
                        }
                    }

                    DashboardAction.MEGA_SUPER_POWER -> {
                        handleMegaSuperPower()
                    }

                    DashboardAction.PRIORITY_SERVICE -> {
                        // priorityService may be null here and is passed on unchanged.
                        PriorityServiceDialog
                            .newInstance(dashboardLazy.value?.pricePlan?.product?.priorityService)
                            .show(localFragmentManager, "PriorityServiceDialog")
                    }

                    DashboardAction.ADDRESS_VERIFICATION -> {
                        handleAddressVerification()
                    }
                }
            }

            is DashboardEvent.OnFillBalance -> {
                val isWeldeTec = event.type == DashboardFillBalanceType.FIXED_INTERNET
                // topUpClick fires for every top-up and fixTopUpClick also fires for
                // FIXED_INTERNET, both before and regardless of whether the dialog ends up shown.
                borrowMoneyAnalytics.topUpClick()

                if (isWeldeTec) {
                    borrowMoneyAnalytics.fixTopUpClick()
                }
                // Fttb users top up their stored sub-account; others use the fixed internet
                // account from the component state.
                val accountId = if (preferences.isFttb) {
                    preferences.subAccount
                } else {
                    localComponent.state.value.getWeldeTecAccount()
                }

                val rechargeMethodDialog = RechargeMethodDialog.newInstance(isWeldeTec, accountId)

                // The tag check keeps repeated taps from stacking a second recharge dialog; the
                // instance built above is then simply dropped.
                if (localFragmentManager.findFragmentByTag("RechargeMethodDialog") == null) {
                    rechargeMethodDialog.show(localFragmentManager, "RechargeMethodDialog")
                }
            }

            is DashboardEvent.OnNotification -> {
                val (id, deeplink) = with(event) { (id to Uri.parse(deeplink)) }

                // Ids are matched by substring, so an id that merely contains one of the listed
                // values also counts.
                if (notificationIds.any { id.contains(it) }) {
                    analyticsReporter.reportEvent(Event("nomoney_nohoney"))
                }

                val deeplinkString = deeplink.buildUpon()
                    .appendQueryParameter("notificationId", id)
                    .build()
                    .toString()

                // Branches are tried in order and the first match wins; the first two test a
                // case-insensitive prefix, while the order branch matches anywhere in the string.
                when {
                    deeplinkString.startsWith("https://operator.example/ru/imei-db", ignoreCase = true) -> {
                        // The page opens in an authenticated web view, with the two cabinet
                        // dashboard paths as redirectUrls and the unblock-number title.
                        router.navigateTo(
                            WebViewAuthScreen(
                                page = deeplinkString,
                                redirectUrls = arrayListOf(
                                    "cabinet/ru/dashboard",
                                    "cabinet/kk/dashboard"
                                ),
                                titleRes = R.string.unblock_number
                            )
                        )
                    }

                    deeplinkString.startsWith("https://links.example/local/createOrder", ignoreCase = true) -> {
                        router.navigateTo(DialogsScreen(deeplinkString))
                    }

                    deeplinkString.contains("https://links.example/simorder", ignoreCase = true) -> {
                        // In the example above, orderId is 5 and OrderInfoScreen opens; a missing
                        // or empty orderId means no navigation at all.
                        val orderId = Uri.parse(deeplinkString)
                            .getQueryParameter("orderId")

                        if (!orderId.isNullOrEmpty()) {
                            router.navigateTo(OrderInfoScreen(orderId))
                        }
                    }

                    else -> {
                        // Any other link goes to the generic deeplink screen, marked as coming
                        // from a notification.
                        router.navigateTo(DeepLinkScreen(deeplinkString, PaymentFromType.NOTIFICATION))
                    }
                }
            }

            is DashboardEvent.OnJoinBeelineClick -> {
                // Unlike the recharge dialog, this one is shown on every click without a tag
                // check.
                JoinToBeelineDialog().show(localFragmentManager, "JoinToBeelineDialog")
            }
        }
    }
}
