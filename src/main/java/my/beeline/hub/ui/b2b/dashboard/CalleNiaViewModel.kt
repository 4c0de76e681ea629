/*
 * Backs a postpaid business dashboard screen. drawDashboard fills the header fields (refill flag,
 * status, masked sub-account and formatted balance) and then calls initDashboardView.
 * initDashboardView builds the card list on the IO dispatcher and posts it to
 * displayDashboardItems. The cards come in a fixed order: stories, notifications when present, the
 * price plan card from getPricePlanView, services, and roaming only when enabled. The click
 * listeners route through the shared Router, with request codes taken from MainEnums.
 */
package my.beeline.hub.ui.b2b.dashboard

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.analytics.DashboardAnalytics
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.data.MainEnums
import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.data.stories.room.dao.StoryDao
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.AppBlockerProvider
import my.beeline.hub.navigation.PricePlanDetailsScreen
import my.beeline.hub.navigation.RoamingScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.ServicesScreen
import my.beeline.hub.navigation.UsageScreen
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.dashboard.MainDashBoardViewModel
import my.beeline.hub.ui.main.dashboard.viewholders.B2BPricePlanViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.DisplayOnEventListener
import my.beeline.hub.ui.main.dashboard.viewholders.MultiNotificationViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationConverter
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.SingleViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.UsageViewHolder
import my.beeline.hub.utils.applyBalanceStyle

/**
 * Passes every dependency to MainDashBoardViewModel and also keeps router as its own private
 * property; the super call takes context before dashboardAnalytics, unlike this constructor's
 * order.
 */
class CalleNiaViewModel(
    private val router: Router,
    localizationManager: LocalizationManager,
    storyDao: StoryDao,
    dashboardRepository: DashboardRepository,
    preferences: Preferences,
    appBlockerProvider: AppBlockerProvider,
    dashboardAnalytics: DashboardAnalytics,
    context: Context,
    superPowerAnalytics: SuperPowerAnalytics,
) : MainDashBoardViewModel(
    localizationManager,
    router,
    storyDao,
    dashboardRepository,
    preferences,
    appBlockerProvider,
    context,
    dashboardAnalytics,
    superPowerAnalytics
) {

    /**
     * True only when the response explicitly reports refill as available; a missing
     * postpaidBalance or flag counts as false.
     */
    var isRefillAvailable = ObservableBoolean(false)
    val action = "USER_UNBLOCK"
    /**
     * Holds the latest list-building job so the next initDashboardView call can cancel it; null
     * until the first build.
     */
    private var dashboardJob: Job? = null

    override fun drawDashboard(response: DashboardResponse) {
        isRefillAvailable.set(response.postpaidBalance?.isBalanceRefillAvailable == true)
        updateStatus()
        userPhone.set(preferences.maskedSubAccount)

        // When any link in this chain is null, balance2 stays null and that null is what goes to
        // applyBalanceStyle.
        val balance1 = response.postpaidBalance?.balanceDetails?.balance
        val balance2 = balance1?.let {
            // The separators are forced whatever the device locale is, so a balance of 1234567.5
            // formats as "1 234 567.50" and then gets a space and the currency sign appended.
            val symbols = DecimalFormatSymbols(Locale.getDefault())
            symbols.decimalSeparator = '.'
            symbols.groupingSeparator = ' '
            val decimalFormat: DecimalFormat
            decimalFormat = DecimalFormat("###,##0.00", symbols)

            decimalFormat.format(balance1.toDouble()) + " " + "\u20B8"
        }
        balance.set(
            balance2.applyBalanceStyle(
                balanceTextSizePrimary,
                balanceTextSizeSecondary,
                context
            )
        )
        // Runs after the header fields are set, so they update at once while the list builds in
        // the background.
        initDashboardView(response)
    }

    override suspend fun getPricePlanView(response: DashboardResponse): B2BPricePlanViewHolder.PricePlanModel {
        val title = response.pricePlan?.product?.name ?: ""
        val date = response.pricePlan?.nextSubscriptionDate?.text ?: ""
        val fee = response.subscriptionFee?.value?.text ?: ""

        // -1 means no image; the sharing icon is chosen only when isSharing is exactly true.
        var image = -1
        response.pricePlanShareDetails?.let {
            if (it.isSharing == true)
                image = R.drawable.ic_seb_price_plan
        }

        val categories = ArrayList<DisplayItem>()
        response.postpaidBalanceCategories?.let { cat ->
            cat.forEach {
                val id = it.id ?: ""
                // Every category gets the same flag, taken from the blocker status at build time.
                val enable = !appBlockerProvider.isStatusBlocked
                val name = it.name ?: ""
                var value = it.initialValue?.text ?: ""
                var value2 = it.currentValue?.text ?: ""
                // Builds "current / initial" text. For "3.5 GB" and "10 GB" the units match,
                // giving "3.5 / 10 GB"; for "500 MB" and "2 GB" they differ, giving "500 MB / 2
                // GB". If the initial text is empty, the current text is kept unchanged.
                if (value.isNotEmpty()) {
                    if (value2.isEmpty()) {
                        value2 = ""
                    } else {
                        val listValue = value.split(" ")
                        val listValue2 = value2.split(" ")

                        // Same unit on both values: drop it from the current value
                        if (listValue.getOrNull(listValue.size - 1) ==
                            listValue2.getOrNull(listValue2.size - 1)
                        ) {
                            // The remaining tokens are joined with no separator, so a current
                            // value of "1 024 MB" becomes "1024 / ...".
                            val builder = StringBuilder()
                            for ((index, item) in listValue2.withIndex()) {
                                if (index != listValue2.size - 1) {
                                    builder.append(item)
                                }
                            }
                            builder.append(" / ").append(value)
                            value2 = builder.toString()
                        } else {
                            value2 = "$value2 / $value"
                        }
                    }
                }
                val expire = it.expirationDate
                val initialValue = it.initialValue?.rawValue?.amount
                val currentValue = it.currentValue?.rawValue?.amount
                // This holds the whole initial value text, number included, not only its unit.
                val unitOfMeasurement = it.initialValue?.text ?: ""

                UsageViewHolder.UsageModel(id, enable, name, value2, expire, initialValue, currentValue, unitOfMeasurement)
                    .let { it1 -> categories.add(it1) }
            }
        }

        // A BalanceCategory click opens its usage screen for a result under MAIN_DETAILZ. Any
        // other click opens price plan details under MAIN_OFFERS, and does nothing when the
        // response has no price plan.
        val listener = object : DisplayOnEventListener() {
            override fun onClick(item: Any) {
                if (item is BalanceCategory) {
                    val screen = UsageScreen(item.id)
                    router.navigateToForResult(screen, MainEnums.MAIN_DETAILZ.id)
                } else {
                    val pricePlan = response.pricePlan
                    if (pricePlan != null) {
                        val screen = PricePlanDetailsScreen(
                            pricePlan,
                            true
                        )
                        router.navigateToForResult(screen, MainEnums.MAIN_OFFERS.id)
                    }
                }
            }
        }
        // This controls the whole card, separately from the per-category flags above.
        val enable = !appBlockerProvider.isStatusBlocked

        return B2BPricePlanViewHolder.PricePlanModel(title, date, fee, categories, listener, enable, image)
    }

    override fun initDashboardView(dashboard: DashboardResponse) {
        // Builds the list on the IO dispatcher, and postValue hands the result to the main thread.
        // The work runs in the ViewModel's scope, and a new call cancels the previous build so
        // only the latest refresh posts its items.
        dashboardJob?.cancel()
        dashboardJob = viewModelScope.launch(Dispatchers.IO) {
            val displayItems = ArrayList<DisplayItem>()

            val storiesView = getStoriesView(dashboard)
            displayItems.add(storiesView)

            // Only notifications for the dashboard and price plan contexts are kept. A non-null
            // but empty list still adds an empty NotificationsModel card, while a null list adds
            // no card.
            dashboard.notifications?.let {
                val listNotification =
                    NotificationConverter.getNotifications(
                        it,
                        listOf(NotificationConverter.DASHBOARD_CONTEXT, NotificationConverter.PRICEPLAN_CONTEXT)
                    )
                val displayNotifications = ArrayList<NotificationViewHolder.NotificationModel>()
                listNotification.forEach { notification ->
                    val notificationView = NotificationConverter.getNotificationView(
                        router,
                        notification,
                        false
                    )
                    displayNotifications.add(notificationView)
                }
                val notifications = MultiNotificationViewHolder.NotificationsModel(displayNotifications)
                displayItems.add(notifications)
            }
            // This suspend call runs on the IO dispatcher along with the rest of the build.
            val pricePlanView = getPricePlanView(dashboard)
            displayItems.add(pricePlanView)

            displayItems.add(getSingleServiceView())

            // Roaming is added only when the flag is exactly true; null hides it.
            if (dashboard.postpaidUiSettings?.roamingAvailable == true) {
                displayItems.add(getSingleRoamingView())
            }

            // Throws CancellationException if a newer build cancelled this job, so a stale list is
            // never posted.
            ensureActive()
            displayDashboardItems.postValue(displayItems)
        }
    }

    /**
     * The card title comes from the "roaming" localization key, and a click opens the roaming
     * screen with plain navigateTo and no result code.
     */
    private fun getSingleRoamingView(): SingleViewHolder.SingleModel {
        return SingleViewHolder.SingleModel(
            localizationManager.getString("roaming"),
            0f,
            null,
            object : DisplayOnEventListener() {
                override fun onClick(item: Any) {
                    router.navigateTo(RoamingScreen())
                }
            },
            false,
            0,
            R.drawable.ic_roaming
        )
    }

    /**
     * Built like the roaming card, but uses the "services_title" key and the services icon and
     * opens ServicesScreen.
     */
    private fun getSingleServiceView(): SingleViewHolder.SingleModel {
        return SingleViewHolder.SingleModel(
            localizationManager.getString("services_title"),
            0f,
            null,
            object : DisplayOnEventListener() {
                override fun onClick(item: Any) {
                    router.navigateTo(ServicesScreen())
                }
            },
            false,
            0,
            R.drawable.ic_services
        )
    }
}
