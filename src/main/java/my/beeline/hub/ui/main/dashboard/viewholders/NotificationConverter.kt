/*
 * Turns dashboard notifications into display models with click handling, and picks notifications
 * by context tag. getNotifications and getNotification select notifications whose context contains
 * a given tag. getNotificationView wraps one notification in a NotificationModel. That model's
 * listener sends the notification's URL, extended with its id, to a screen chosen by the URL's
 * shape. The listener captures the router and the notification, so the model keeps both alive
 * until it is discarded.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.net.Uri
import my.beeline.hub.R
import my.beeline.hub.data.models.dashboard.AppNotification
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.OrderInfoScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebViewAuthScreen
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder.NotificationModel
import my.beeline.hub.utils.PaymentFromType

/**
 * Преобразователь списка уведомлений в весь список уведомлений на конкретный контекст.
 * Также здесь обрабатываются клики по уведомлениям.
 */
object NotificationConverter {

    /**
     * Context tags are matched against AppNotification.context with contains. CATEGORY_CONTEXT is
     * a format pattern whose %s takes a category name.
     */
    val DASHBOARD_CONTEXT = "dashboard"
    val PRICEPLAN_CONTEXT = "priceplan"
    val FUTURE_PRICEPLAN_CONTEXT = "future_priceplan"
    val CATEGORIES_CONTEXT = "categories"

    //с категорией internet
    val BALANCE_CATEGORY_INTERNET_CONTEXT = "balancecategory.internet"

    //с категорией sms
    val BALANCE_CATEGORY_SMS_CONTEXT = "balancecategory.sms"

    //с категорией calls
    val BALANCE_CATEGORY_CALLS_CONTEXT = "balancecategory.calls"

    //с любой категорией
    val CATEGORY_CONTEXT = "categories.%s"

    /**
     * Missing fields fall back to empty strings and default colors. isClickable is true only when
     * the notification has a URL. Literal backslash-n sequences in the text become real line
     * breaks.
     */
    fun getNotificationView(
        router: Router,
        notification: AppNotification,
        isFromFixDashboard:Boolean = false
    ): NotificationModel {
        return NotificationModel(
            notification.id ?: "",
            notification.text?.replace("\\n", "\n") ?: "",
            notification.iconUrl ?: "",
            notification.color ?: "#DEECF6",
            notification.textColor ?: "#FFFFFF",
            notification.url != null,
            url = notification.url ?: ""
        ).apply {
            // The listener is set after construction because it is a var outside the data class
            // constructor, so it plays no part in the model's equality.
            listener = object : DisplayOnEventListener() {
                override fun onClick(item: Any) {
                    notification?.let {
                        notification.url?.let {
                            val urlBuilder = Uri.parse(if (it.contains("https://")) it else "https://short.example/$it").buildUpon()
                            urlBuilder.appendQueryParameter("notificationId", notification.id)
                            val url = urlBuilder.build().toString()

                            // Branches are tried in order. The first two match a case-insensitive
                            // prefix, while the simorder branch matches the host path anywhere in
                            // the URL.
                            when {
                                url.startsWith("https://operator.example/ru/imei-db", true) -> {
                                    // The auth web view receives the dashboard path for both the
                                    // ru and kk language segments.
                                    router.navigateTo(
                                        WebViewAuthScreen(
                                            url,
                                            arrayListOf(
                                                "cabinet/ru/dashboard",
                                                "cabinet/kk/dashboard"
                                            ),
                                            titleRes = R.string.unblock_number
                                        )
                                    )
                                }
                                url.startsWith("https://short.example/local/createOrder", true) -> {
                                    router.navigateTo(DialogsScreen(url))
                                }
                                url.contains("https://short.example/simorder", true) -> {
                                    with(Uri.parse(url)) {
                                        // A missing or empty orderId makes the click do nothing.
                                        getQueryParameter("orderId")?.let {
                                            if (it.isNotEmpty()) {
                                                router.navigateTo(OrderInfoScreen(it))
                                            }

                                        }
                                    }
                                }
                                else -> {
                                    // The payment source is NOTIFICATION only for models built
                                    // with isFromFixDashboard, and null otherwise.
                                    router.navigateTo(DeepLinkScreen(url, if(isFromFixDashboard) PaymentFromType.NOTIFICATION else null))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun getNotifications(
        notifications: List<AppNotification>,
        contexts: List<String>
    ): List<AppNotification> {
        // The set keeps a notification matched by several contexts only once, as judged by
        // AppNotification equality. mutableSetOf keeps insertion order, so the result follows the
        // order of the contexts, then the list order within each.
        val uniqueNotifications = mutableSetOf<AppNotification>()
        contexts.forEach { oneContext ->
            notifications
                .filter { it.context.contains(oneContext) }
                .let { uniqueNotifications.addAll(it) }
        }
        return uniqueNotifications.toList()
    }

    /**
     * A null dashboard or null notifications list yields null.
     */
    fun getNotification(dashboard: DashboardResponse?, context: String): AppNotification? {
        return getNotification(dashboard?.notifications, context)
    }

    fun getNotification(
        notifications: List<AppNotification>?,
        context: String
    ): AppNotification? {
        // Returns the first notification in list order whose context contains the tag, or null if
        // none match.
        notifications?.forEach {
            if (it.context.contains(context)) return it
        }
        return null
    }
}
